/*
 * Lets the user rearrange service icons between an upper grid of shown icons and a lower grid of
 * hidden ones, then send the result. Icons register as ModeListener when attached, and toggleEdit
 * switches every registered icon between normal state 2 and edit state 1. Leaving edit mode
 * numbers the icons in each grid by position and posts both lists, plus the deleted ones, through
 * MapiRequestDispatcher. onIconDropped sends a finished drag to the grid under the drop point and
 * then tidies the grid the drag came from.
 */
package com.ixratia.ucar.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mapi.CustomIconOrderRequest;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.biz.mine.trip.mapi.customicon.CustomIconRequest;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.CustomBackClickListener;
import unnamed.CustomIconItemClickListener;
import unnamed.CustomIconItemClickListenerB;
import unnamed.CustomIconLoadCallback;
import unnamed.CustomOrderCallback;
import unnamed.CustomRetryClickListener;
import unnamed.MapiRequestDispatcher;

public class CustomManageActivity extends BaseActivity
{
	DragLayer		dragLayer;

	//保存所有用户修改后的界面所显示的图标
	public DraggableGridViewUp shownGrid;

	//保存所有用户修改后的界面未显示的图标
	public DraggableGridViewDown unshownGrid;

	ScrollView	scrollContainer;

	/**
	 * Told of every edit-state change, with the new state 1 or 2.
	 */
	public	interface ModeListener
	{
		void onModeChanged(int mode);
	}

	/**
	 * Sent with the order request as the delete list; nothing in this class adds to it.
	 */
	public ArrayList<CustomIconInfo> deletedIcons = new ArrayList<CustomIconInfo>();

	public ArrayList<CustomIconInfo> unsavedDeletedIcons = new ArrayList<CustomIconInfo>();

	//init is 2; 2 is normal state , 1 is edit state;
	int editState = 2;// 编辑状态
	/**
	 * While false, toggleEdit does nothing; it is set false when the order request is sent.
	 */
	public boolean editable = true;// 编辑锁

	/**
	 * Filled by CustomedIcon instances as they attach to a grid and emptied as they detach.
	 */
	ArrayList<ModeListener> mListeners = new ArrayList<ModeListener>();
	String	  cityId;//当前选择的城市ID
	BaseCityInfo cityInfo;//当前选择的城市信息

	ImageView	backButton;
	TextView	bottomDivider;
	TextView    editButton;
	LinearLayout unshownDivider;
	LinearLayout shownDivider;

	/**
	 * Static entry point that reloads the icons, for callers that hold only the activity.
	 */
	public static void refreshIcons(CustomManageActivity cm)
	{
		cm.requestIcons();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_manage);

		backButton = (ImageView) findViewById(R.id.back_title);
		shownGrid = (DraggableGridViewUp) findViewById(R.id.vgv);
		shownGrid.setBackgroundColor(0xffffffff);
		unshownGrid = (DraggableGridViewDown) findViewById(R.id.vgv_1);
		unshownGrid.setBackgroundColor(0xffffffff);
		dragLayer = (DragLayer) findViewById(R.id.drag_layer);
		scrollContainer = (ScrollView) findViewById(R.id.scroll_container);
		shownDivider = (LinearLayout) findViewById(R.id.divider_shown);
		unshownDivider = (LinearLayout) findViewById(R.id.divider_unshown);
		bottomDivider = (TextView) findViewById(R.id.divider_bottom);
		((TextView) shownDivider.findViewById(R.id.divider_name))
				.setText(R.string.custom_manage_shown_area_title);
		((TextView) unshownDivider.findViewById(R.id.divider_name))
				.setText(R.string.custom_manage_unshown_area_title);
		editButton = (TextView) findViewById(R.id.text_btn);
		editButton.setVisibility(View.VISIBLE);
		editButton.setText(R.string.action_edit);
		initTitle(R.string.custom_manage_title);
		
		backButton.setOnClickListener(new CustomBackClickListener(this));
		editButton.setOnClickListener(new CustomRetryClickListener(this));

		shownGrid.itemClickListener = new CustomIconItemClickListener(this);
		unshownGrid.itemClickListener = new CustomIconItemClickListenerB(this);
		
        // Both extras may be absent; a null cityId just leaves the city unset on the icon request.
        cityInfo = (BaseCityInfo) getIntent().getSerializableExtra("city_info");
        cityId = getIntent().getStringExtra("firstCityId");
		// When a network connection is available, every file under the external cache's "customed"
		// folder is deleted on each creation.
		if(AppUtils.isNetworkAvailable()){
			if(getExternalCacheDir() != null){
				String url = getExternalCacheDir().getPath()
						+ File.separator + "customed" + File.separator;
				if(url != null){
					File folder = new File(url);
					if(folder.exists()){
						File[] files = folder.listFiles();
						for (File file : files) {
							file.delete();
						}
					}
				}
			}
		}

	}

	public final void toggleEdit()
	{
		if (this.editable)
		{
			// Toggling is blocked while a drag is in progress; startDrag sets this flag.
			if (dragLayer.dragging)
				return;
			if (this.editState == 2)
			{
				this.editState = 1;
				editButton.setText(R.string.custom_manage_confirm_btn);
			}
			else if (this.editState == 1)
			{
				this.editState = 2;
				editButton.setText(R.string.action_edit);
				//判断是否需要提交更改
				this.editable = false;
				CustomIconOrderRequest request = new CustomIconOrderRequest();
				ArrayList<CustomIconInfo> shown = new ArrayList<CustomIconInfo>();
				for (int i = 0; i < shownGrid.getChildCount(); i++) {
					CustomedIcon icon = (CustomedIcon) shownGrid.getChildAt(i);
					// sortId is overwritten with the child's position, so the server receives the
					// on-screen order; for example, the third icon gets "2".
					icon.iconInfo.sortId = String.valueOf(i);
					shown.add(icon.iconInfo);
				}
				request.setDisplaySpeedyOrderList(shown);
				ArrayList<CustomIconInfo> unShown = collectUnshownIcons();
				request.setDisplayNoneSpeedyOrderList(unShown);
				request.setDeleteSpeedyOrderList(deletedIcons);
				request.setDeleteUnSavedSpeedyOrderList(unsavedDeletedIcons);
				MapiRequestDispatcher.send(this, request, new CustomOrderCallback(this));
			}
			// Called in both directions, so the icons start or stop shaking along with the change
			// of button text.
			notifyModeListeners(this.editState);
		}
	}
	
	/**
	 * Works like the shown-grid loop in toggleEdit: each hidden icon's sortId becomes its index.
	 */
	private ArrayList<CustomIconInfo> collectUnshownIcons() {
		int i;
		ArrayList<CustomIconInfo> list = new ArrayList<CustomIconInfo>();
		for (i = 0; i < unshownGrid.getChildCount(); i++) {
			CustomedIcon icon = (CustomedIcon) unshownGrid.getChildAt(i);
			icon.iconInfo.sortId = String.valueOf(i);
			list.add(icon.iconInfo);
		}

		return list;
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		requestIcons();
	}
	
	private void requestIcons()
	{
		// No request is made in edit state, so resuming in the middle of an edit leaves the grids
		// as they are.
		if (editState == 2) {
			CustomIconRequest request = new CustomIconRequest();
			if (this.cityId != null) {
				request.setCityId(this.cityId);
			}
			request.setIsHomePage("0");
			MapiRequestDispatcher.send(this, request, new CustomIconLoadCallback(this));
		}
	}

	private void notifyModeListeners(int newEditState)
	{
		// Null entries are skipped.
		for (int i = 0; i < mListeners.size(); i++)
		{
			ModeListener l = mListeners.get(i);
			if (l != null)
				l.onModeChanged(newEditState);
		}
	}

	public final void startDrag()
	{
		dragLayer.dragging = true;
	}

	public final int getAreaForY(int y)
	{
		// Area 1 is the shown grid and 2 the hidden one, with an inclusive boundary. Example: with
		// offset 200 and height 400, y 600 gives 1 and y 601 gives 2.
		return y - shownGrid.mYOffset <= shownGrid.getHeight() ? 1 : 2;
	}

	public final void onIconDropped(int y, CustomIconInfo iconInfo)
	{
		// The drop goes to the target grid first; the branches below then settle the source grid.
		if (getAreaForY(y) == 1)
			shownGrid.onDrop(iconInfo);
		else
			unshownGrid.onDrop(iconInfo);
		// Drag state 1 means the icon came from the shown grid (its dragFromIndex is used), and 2
		// means it came from the hidden grid.
		if ((DragLayer.getDragState() == 1) && (getAreaForY(y) == 2))
		{
			// If the hidden grid is full, or the icon may not leave the shown grid, the hidden
			// source child is made visible again and the move is undone in place.
			if (unshownGrid.isFull())
			{
				shownGrid.getChildAt(shownGrid.dragFromIndex).setVisibility(View.VISIBLE);
				shownGrid.relayoutChildren();
			}
			else if(!DraggableGridViewDown.isMovable(iconInfo))
			{
				shownGrid.getChildAt(shownGrid.dragFromIndex).setVisibility(View.VISIBLE);
				shownGrid.relayoutChildren();
			}
			else
			{

				// A successful move removes the source icon and resets its drop and drag indices
				// to -1.
				if (shownGrid.getDropIndex() != -1)
					shownGrid.relayoutChildren();
				shownGrid.removeItem(shownGrid.getDragFromIndex());
				shownGrid.clearDropIndex();
				shownGrid.setDragFromIndex(-1);
			}
		}
		else if ((DragLayer.getDragState() == 2) && (getAreaForY(y) == 1))
		{
			// A move into the shown grid checks only capacity, not isMovable.
			if (shownGrid.isFull())
			{
				unshownGrid.getChildAt(unshownGrid.dragFromIndex).setVisibility(View.VISIBLE);
				unshownGrid.relayoutChildren();
			}
			else
			{
				if (unshownGrid.getDropIndex() != -1)
					unshownGrid.relayoutChildren();
				unshownGrid.removeItem(unshownGrid.getDragFromIndex());
				unshownGrid.clearDropIndex();
				unshownGrid.setDragFromIndex(-1);
			}
		}
		else if ((DragLayer.getDragState() == 1) && (getAreaForY(y) == 1))
		{
			// On a drop into the same grid, only the other grid's drag state is reset.
			unshownGrid.resetDrag();
		}
		else if ((DragLayer.getDragState() == 2) && (getAreaForY(y) == 2))
		{
			shownGrid.resetDrag();
		}
	}

}
