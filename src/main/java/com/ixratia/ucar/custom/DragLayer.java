/*
 * Shows an enlarged floating copy of an icon while it is dragged between the shown and unshown
 * grids of CustomManageActivity, and reports where it lands. A grid's startItemDrag sets the
 * static drag state and calls startDrag, which adds the copy over the grid item. ACTION_MOVE in
 * onTouchEvent moves the copy under the finger and passes the scroll-adjusted point to whichever
 * grid getAreaForY picks. ACTION_UP removes the copy and hands the scroll-adjusted Y and the icon
 * data to activity.onIconDropped. Because dragState is static, every DragLayer instance sees the
 * same value.
 */
package com.ixratia.ucar.custom;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.crop.CircleImageView;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.CustomIconInfo;

public class DragLayer extends FrameLayout {
	boolean dragging = false;
	/**
	 * Factor applied to the grid item size and to the icon image of the floating copy.
	 */
	private float scale = 1.2f;
	private CustomedIcon dragIcon;
	/**
	 * Stays null unless the context is a CustomManageActivity; every touch branch then does
	 * nothing.
	 */
	private CustomManageActivity activity;
	// 1: drag started in the shown grid, 2: drag started in the unshown grid
	private static int dragState = -1;

	public DragLayer(Context context) {
		super(context);
		if (context instanceof CustomManageActivity) {
			activity = (CustomManageActivity) context;
		}
	}

	public DragLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (context instanceof CustomManageActivity) {
			activity = (CustomManageActivity) context;
		}
	}

	/**
	 * posX and posY are the item's top-left corner in this layer. The margins move the enlarged
	 * copy left and up by half its extra size so it stays centred on the item: with itemWidth 200
	 * the copy is 240 wide and its left margin is posX - 20.
	 */
	public final void startDrag(CustomIconInfo iconInfo, int posX, int posY) {
		dragIcon = new CustomedIcon(activity, iconInfo);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(int) (DraggableGridView.itemWidth * scale),
				(int) (DraggableGridView.itemHeight * scale));
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.leftMargin = posX
				- (int) (DraggableGridView.itemWidth * (scale - 1) / 2);
		params.topMargin = posY
				- (int) (DraggableGridView.itemHeight * (scale - 1) / 2);
		CircleImageView icon = (CircleImageView) dragIcon
				.findViewById(R.id.icon);
		ViewGroup.LayoutParams iconLayoutParams = icon.getLayoutParams();
		// The icon image grows by the same factor so it fills the enlarged copy.
		iconLayoutParams.height = iconLayoutParams.width = (int) (this
				.getResources().getDimensionPixelSize(R.dimen.dd_dimen_120px) * scale);
		icon.setLayoutParams(iconLayoutParams);
		TextView name = (TextView) dragIcon.findViewById(R.id.name);
		RelativeLayout.LayoutParams nameLayoutParams = (android.widget.RelativeLayout.LayoutParams) name
				.getLayoutParams();
		nameLayoutParams.bottomMargin = this.getResources()
				.getDimensionPixelOffset(R.dimen.dd_dimen_10px);
		name.setLayoutParams(nameLayoutParams);
		// The copy shows neither the outline nor the delete badge.
		dragIcon.setOutlineVisible(false);
		dragIcon.setDeleteVisible(false);
		addView(dragIcon, params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final int actionCode = action & MotionEvent.ACTION_MASK;
		switch (actionCode) {
		case MotionEvent.ACTION_UP: {
			// A drop is handled here only while dragging is true and both the copy and the
			// activity exist.
			if (dragIcon == null || activity == null ? false : dragging) {
				removeView(dragIcon);
				event.getX();
				// Adding scrollContainer's scroll offset turns the screen Y into content Y, which
				// is what getAreaForY and the grids work with.
				activity.onIconDropped(
						(int) event.getY()
								+ this.activity.scrollContainer.getScrollY(),
						dragIcon.iconInfo);
				dragging = false;
			}
			break;
		}
		default:
			break;
		}
		// While dragging, every event is intercepted so it reaches this layer's onTouchEvent
		// instead of the grid children.
		return dragging ? true : super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final int actionCode = action & MotionEvent.ACTION_MASK;
		switch (actionCode) {
		case MotionEvent.ACTION_MOVE: {
			if (!(dragIcon == null || activity == null)) {
				MotionEventCompat.findPointerIndex(event, 0);
				float x = event.getX();
				float y = event.getY();
				// Centres the copy on the finger by calling layout() directly, without changing
				// its layout params.
				int left = (int) (x - (dragIcon.getWidth() / 2));
				int top = (int) (y - (dragIcon.getHeight() / 2));
				dragIcon.layout(left, top,
						dragIcon.getWidth() + left,
						dragIcon.getHeight() + top);
				CustomManageActivity activity = this.activity;
				int posX = (int) x;
				int posY = (int) y
						+ this.activity.scrollContainer.getScrollY();
				CustomIconInfo iconInfo = dragIcon.iconInfo;
				// Four cases from where the drag started and where the point is. Inside the same
				// grid, only the target is updated. On crossing into the other grid, that grid's
				// dragFromIndex is set to its child count, so the icon counts as coming from just
				// past its last item. For example, with 5 children and target 2, items 2 to 4 each
				// shift one slot right. Any other area or drag state changes nothing.
				if (dragState == 1
						&& activity.getAreaForY(posY) == 1) {
					activity.shownGrid.updateDragTarget(posX, posY, iconInfo);
				} else if (dragState == 1
						&& activity.getAreaForY(posY) == 2) {
					activity.unshownGrid.setDragFromIndex(activity.unshownGrid
							.getChildCount());
					activity.unshownGrid.updateDragTarget(posX, posY, iconInfo);
				} else if (dragState == 2
						&& activity.getAreaForY(posY) == 2) {
					activity.unshownGrid.updateDragTarget(posX, posY, iconInfo);
				}else if (dragState == 2
						&& activity.getAreaForY(posY) == 1) {					
					activity.shownGrid.setDragFromIndex(activity.shownGrid
							.getChildCount());
					activity.shownGrid.updateDragTarget(posX, posY, iconInfo);
				}
			}
			break;
		}
		// Handles the drop like onInterceptTouchEvent, but does not check the dragging flag.
		case MotionEvent.ACTION_UP: {
			if (!(dragIcon == null || activity == null)) {
				removeView(dragIcon);
				event.getX();
				activity.onIconDropped(
						(int) event.getY()
								+ this.activity.scrollContainer.getScrollY(),
						dragIcon.iconInfo);
				dragging = false;
			}
			break;
		}
		default:
			break;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * 1 means the drag started in the shown grid, 2 in the unshown grid; the grids set it in
	 * startItemDrag.
	 */
	public static void setDragState(int state) {
		dragState = state;
	}

	public static int getDragState() {
		return dragState;
	}

}
