/*
 * One icon cell in the manage screen's grids, built from a CustomIconInfo whose type code picks
 * the fallback image and the click behaviour. When attached to a DraggableGridView inside
 * CustomManageActivity, it registers itself as a ModeListener and applies the current state at
 * once; it unregisters on detach. onModeChanged stores the state and, in edit mode 1, shows the
 * outline, the delete badge for deletable icons and the shake, hiding them again in normal mode 2.
 * onIconClick uses that stored state: in normal mode it opens CustomIconActivity for addable or
 * editable icons, and in edit mode it asks before deleting customed or deletable market icons.
 */
package com.ixratia.ucar.custom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.homepage.activity.CustomIconActivity;

import unnamed.AppUtils;
import unnamed.ChoiceDialogBuilder;
import unnamed.CustomIconDeleteDialogListener;
import unnamed.DialogBuilder;
import unnamed.ImageLoader;

public final class CustomedIcon extends RelativeLayout
		implements CustomManageActivity.ModeListener
{
	/**
	 * Each constant carries the type code string used in CustomIconInfo.type.
	 */
	public enum IconType
	{
		Type_AtOnce("1"), Type_Appointment("2"), Type_Flight("3"
				), Type_Market("4"), Type_Customed("5"), Type_Add("0"), Type_Party("6");
		//Type_AtOnce 立即用车 Type_Appointment 预约用车 Type_Flight 接机服务
		// Type_Market 推广运营 Type_Customed 个人添加 Type_Add 加号按钮

		private String type;

		private IconType(String type){
			this.type = type;
		}

		public String getType(){
			return type;
		}

	}

	private Animation		shakeAnimation;
	private TextView 		nameView;
	private ImageView 		iconView;
	private ImageView		outlineView;
	private ImageView		deleteView;
	private CustomManageActivity   activity;
	CustomIconInfo                 iconInfo;
	/**
	 * Last mode received by onModeChanged, 1 for edit or 2 for normal; it stays 0 until the first
	 * call.
	 */
	private int             mState;//是否处于编辑状态

	/**
	 * Static accessors let listener classes outside this class reach the icon's info and its
	 * owning activity.
	 */
	public static CustomIconInfo getIconInfo(CustomedIcon cIcon){
		return cIcon.iconInfo;
	}

	public static CustomManageActivity getActivity(CustomedIcon cIcon){
		return cIcon.activity;
	}

	/**
	 * Does nothing unless the parent is a DraggableGridView; the animation is cleared first so the
	 * shake stops before removal.
	 */
	public static void removeFromParent(CustomedIcon cIcon)
	{
		if ((cIcon.getParent() instanceof DraggableGridView))
		{
			cIcon.clearAnimation();
			((DraggableGridView)cIcon.getParent()).removeView(cIcon);
		}
	}

	public CustomedIcon(Context context, CustomIconInfo iconInfo)
	{
		super(context);
		// Any other context leaves activity null, and the icon then never registers for mode
		// changes.
		if ((context instanceof CustomManageActivity))
			this.activity = ((CustomManageActivity)context);
		this.iconInfo = iconInfo;

		LayoutInflater.from(getContext()).
				inflate(R.layout.custom_icon_layout, this);
		nameView = (TextView)findViewById(R.id.name);
		iconView = (ImageView)findViewById(R.id.icon);
		outlineView = (ImageView)findViewById(R.id.icon_outline);
		deleteView = (ImageView)findViewById(R.id.icon_delete);
		this.shakeAnimation = AnimationUtils.
				loadAnimation(getContext(), R.anim.icon_shake);
		if (null != iconInfo) {
			this.iconInfo = iconInfo;
			nameView.setText(iconInfo.name);
			// The disabled image is loaded, with a drawable matching the type used when the URL is
			// empty.
			switch (this.getIconType()){
				case Type_AtOnce:
					loadIcon(iconInfo.disabledUrl, iconView, R.drawable.icon_fast_car_disable);
					break;
				case Type_Appointment:
					loadIcon(iconInfo.disabledUrl, iconView, R.drawable.icon_book_car_disable);
					break;
				case Type_Flight:
					loadIcon(iconInfo.disabledUrl, iconView, R.drawable.icon_flight_disable);
					break;
				case Type_Party:
					loadIcon(iconInfo.disabledUrl, iconView, R.drawable.start_party_icon_disable);
					break;
				case Type_Market:
				case Type_Customed:
				case Type_Add:
					loadIcon(iconInfo.disabledUrl, iconView, R.drawable.service_default_icon);
					break;
				default:
					iconView.setImageResource(R.drawable.service_default_icon);
					break;
			}
		}
		
	}

	@Override
	protected final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Registering and applying the current editState right away lets an icon added during edit
		// mode shake like the rest.
		if ((getParent() instanceof DraggableGridView) && (this.activity != null))
		{
			this.activity.mListeners.add(this);
			
			onModeChanged(this.activity.editState);
		}
	}

	@Override
	protected final void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		clearAnimation();
		// Mirrors onAttachedToWindow, so the activity stops notifying a detached icon.
		if ((getParent() instanceof DraggableGridView) && (this.activity != null))
		{
			CustomManageActivity cm = this.activity;
			if ((cm != null) && (cm.mListeners.contains(this)))
				cm.mListeners.remove(this);
		}
	}

	public final void startShake()
	{
		// Fill-after keeps the animation's final transform applied once it ends.
		this.shakeAnimation.setFillAfter(true);
		startAnimation(this.shakeAnimation);
	}

	public final IconType getIconType()
	{
		// A null info or an unlisted code yields Type_Customed; for example, type "4" gives
		// Type_Market.
		IconType iconType = IconType.Type_Customed;
		if ( iconInfo == null){
			iconType = IconType.Type_Customed;
		}else{
			if(iconInfo.type.equals("1")){
				iconType = IconType.Type_AtOnce;
			}else if(iconInfo.type.equals("2")){
				iconType = IconType.Type_Appointment;
			}else if(iconInfo.type.equals("3")){
				iconType = IconType.Type_Flight;
			}else if(iconInfo.type.equals("4")){
				iconType = IconType.Type_Market;
			}else if(iconInfo.type.equals("5")){
				iconType = IconType.Type_Customed;
			}else if(iconInfo.type.equals("0")){
				iconType = IconType.Type_Add;
			}else if("6".equals(iconInfo.type)){
				iconType = IconType.Type_Party;
			}

		}
		return iconType;
	}

	public final void setDeleteVisible(boolean isVisible)
	{
		deleteView.setVisibility(isVisible?VISIBLE:INVISIBLE);
	}

	public final void setOutlineVisible(boolean isVisible)
	{
		outlineView.setVisibility(isVisible?VISIBLE:INVISIBLE);
	}

	private static void loadIcon(String url, final ImageView imageView, int defaultResId)
	{
		if (null != imageView) {
			// An empty URL or the literal text "null" shows defaultResId instead of starting a
			// network load.
			if ((TextUtils.isEmpty(url)) || (url.equals("null"))) {
				imageView.setImageResource(defaultResId);
			} else {
				ImageLoader.getInstance().displayImage(url,imageView);
			}
		}
	}

	@Override
	public final void onModeChanged(int newMode)
	{
		// Modes other than 1 and 2 leave the icon unchanged; every type hides its outline in mode
		// 2 and shows it in mode 1.
		if(newMode==2)
		{
			this.mState=newMode;
			switch (this.getIconType()){
				case Type_AtOnce:
					setOutlineVisible(false);
					break;
				case Type_Appointment:
					setOutlineVisible(false);
					break;
				case Type_Flight:
					setOutlineVisible(false);
					break;
				case Type_Party:
					setOutlineVisible(false);
					break;
				case Type_Market:
				case Type_Customed:
					setOutlineVisible(false);
					break;
				default:
					setOutlineVisible(false);
					break;
			}
			// The delete badge is toggled only for icons whose isDelete is "1"; other icons keep
			// their badge as it was.
			if(iconInfo!=null && iconInfo.isDelete.equals("1"))
				setDeleteVisible(false);
			clearAnimation();
		}
		else if(newMode==1)
		{
			this.mState=newMode;
			switch (this.getIconType()){
				case Type_AtOnce:
					setOutlineVisible(true);
					break;
				case Type_Appointment:
					setOutlineVisible(true);
					break;
				case Type_Flight:
					setOutlineVisible(true);
					break;
				case Type_Party:
					setOutlineVisible(true);
					break;
				case Type_Add:
				case Type_Market:
				case Type_Customed:
					setOutlineVisible(true);
					break;
				default:
					setOutlineVisible(true);
					break;
			}
			if(iconInfo!=null && iconInfo.isDelete.equals("1"))
				setDeleteVisible(true);
			startShake();
		}
	}

	public final void onIconClick()
	{
		// Clicks are ignored entirely in debug mode.
		if (!AppUtils.isDebugMode())
		{
			if (this.mState == 2)
			{
				//进入icon设置
				Intent intent = new Intent();
				intent.setClass(this.activity, CustomIconActivity.class);
                intent.putExtra("city_info", activity.cityInfo);
                // Cleared for the add button when the grids are at their limits, which blocks the
                // editor launch.
                boolean ifHandle=true;

                switch (this.getIconType()){
                    case Type_Add:
  						if (getParent() instanceof DraggableGridViewDown) {
							int number = ((DraggableGridView)getParent()).getChildCount();
							// In the hidden grid, a count of MAX_NON_DISPLAY blocks adding; the
							// message depends on whether the shown grid is full as well.
							if (number == CustomIconInfo.MAX_NON_DISPLAY) {
								ifHandle = false;
								if (activity.shownGrid.getChildCount() >= CustomIconInfo.MAX_DISPLAY) {
									activity.showToast(getResources().getString(R.string.custom_icon_num_over_max));
								} else {
									activity.showToast(getResources().getString(R.string.custom_icon_num_over_max_down));
								}
							}
						} else if ((getParent() instanceof DraggableGridViewUp)) {
							int number = ((DraggableGridView)getParent()).getChildCount();
							// In the shown grid, adding is blocked only when both grids are at
							// their limits.
							if ((number == CustomIconInfo.MAX_DISPLAY) && (activity.unshownGrid.getChildCount() == CustomIconInfo.MAX_NON_DISPLAY)) {
								ifHandle = false;
								activity.showToast(getResources().getString(R.string.custom_icon_num_over_max));
							}
						}
						if(ifHandle){
							// The url and name are cleared on this icon's own info object before
							// it is passed to the editor.
							iconInfo.url = "";
							iconInfo.name = "";
							intent.putExtra("icon_info", iconInfo);
							intent.putExtra("firstCityId", activity.cityId);
							// Every editor launch in this method uses request code 10081.
							this.activity.startActivityForResult(intent, 10081);
						}
						
						break;
                    case Type_Market:
                        // Market icons open the editor only when isServiceEdit is "1"; types not
                        // listed in this switch do nothing.
                        if(iconInfo.isServiceEdit.equals("1")){
                            intent.putExtra("icon_info", iconInfo);
                            this.activity.startActivityForResult(intent, 10081);
                        }
                        break;
					case Type_Customed:
						intent.putExtra("icon_info", iconInfo);
						this.activity.startActivityForResult(intent, 10081);
						break;
				}
                
			}
			else if (mState == 1 && getParent() instanceof DraggableGridView)
			{
				// only customed icons and deletable market icons can be deleted
				switch (this.getIconType()){
					case Type_Market:
						if(!iconInfo.isDelete.equals("1")){
							return;
						}
						break;
	                case Type_Customed:
						break;
					default:
						return;
				}
				// The confirm dialog's title embeds the displayed name, and its listener receives
				// this icon to act on.
				if (activity != null)
				{
					DialogBuilder dialog = 
						DialogBuilder.createTwoButtons(
							String.format(activity.getString(R.string.
									custom_delete_confirm_title), nameView.getText()),
									activity.getString(R.string.action_cancel), 
									activity.getString(R.string.action_delete));
					new ChoiceDialogBuilder().createDialog(this.activity, 
							dialog, new CustomIconDeleteDialogListener(this));
				}
			}
		}
	}
}
