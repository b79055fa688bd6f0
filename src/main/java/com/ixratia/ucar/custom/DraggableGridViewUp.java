/*
 * Shown-icon grid above the unshown grid, fixed at three rows, with its icons stored with
 * isDisplay "1". Drags started here set drag state 1. Icons from the unshown grid are accepted of
 * any type while it holds fewer than CustomIconInfo.MAX_DISPLAY icons. Every drop rewrites each
 * icon's sortId from its position.
 */
package com.ixratia.ucar.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.CustomIconInfo;

public class DraggableGridViewUp extends DraggableGridView {
	/**
	 * Scaled in the constructor by densityDpi / 320 and truncated, so 480 dpi gives 90.
	 */
	public int mYOffset = 60;

	public DraggableGridViewUp(Context context, AttributeSet attrs) {
		super(context, attrs);
		mYOffset *= (densityDpi / 320f);
	}

	@Override
	public final boolean startItemDrag(int index) {
		if (index != -1) {
			dragFromIndex = index;
			getChildAt(dragFromIndex).setVisibility(View.INVISIBLE);
			getChildAt(dragFromIndex).clearAnimation();
			DragLayer.setDragState(1);
			// Only mYOffset and the scroll are applied, since this grid sits at the top of the
			// scroll content.
			activity.dragLayer.startDrag(
					((CustomedIcon) getChildAt(dragFromIndex)).iconInfo,
					positionOf(dragFromIndex).x,
					positionOf(dragFromIndex).y + mYOffset
							- activity.scrollContainer.getScrollY() );
			activity.startDrag();
			return true;
		}
		return false;
	}

	@Override
	public final void onDrop(CustomIconInfo iconInfo) {
		if (DragLayer.getDragState() == 1) {
			if (getChildAt(dragFromIndex) != null) {
				getChildAt(dragFromIndex).setVisibility(View.VISIBLE);
				((CustomedIcon) getChildAt(dragFromIndex)).startShake();
			}
			if (dropIndex != -1) {
				relayoutChildren();
				dropIndex = -1;
				dragFromIndex = -1;
			}
		} else if (DragLayer.getDragState() == 2) {
			if (!full) {
				// The new icon's index equals the dragFromIndex that DragLayer set to the old
				// child count, which is what relayoutChildren expects.
				addView(new CustomedIcon(activity, iconInfo));
				if (dropIndex != -1) {
					relayoutChildren();
					dropIndex = -1;
					dragFromIndex = -1;
				}
			} else {
				Toast.makeText(
						activity,
						this.getResources().getString(
								R.string.custom_icon_num_over_max_up),
						Toast.LENGTH_LONG).show();
				return;
			}
		}
		updateSortIds();
	}

	@Override
	public final void updateSortIds() {
		for (int i = 0; i < getChildCount(); i++) {
			((CustomedIcon) getChildAt(i)).iconInfo.isDisplay = "1";
			((CustomedIcon) getChildAt(i)).iconInfo.sortId = String.valueOf(i);
		}
	}

	@Override
	public final void updateDragTarget(int x, int y, CustomIconInfo iconInfo) {
		int posY = y - mYOffset

				;
		if (this.getChildCount() >= CustomIconInfo.MAX_DISPLAY) {
			full = true;
		} else if (this.getChildCount() < CustomIconInfo.MAX_DISPLAY) {
			full = false;
		}
		// Drags started here always update, and drags from the unshown grid update only while this
		// grid is not full. The steps match the base updateDragTarget, using the Y less mYOffset.
		if (DragLayer.getDragState() != 2
				|| !full) {
			int target = targetIndex(x, posY);
			if (dropIndex == target || target == -1) {
				return;
			}
			animateShift(target);
			dropIndex = target;
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Always three rows high, however many icons it holds.
		int height = padding + 3 * (itemHeight + padding);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),
				widthMeasureSpec), height);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(
					MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight,
							MeasureSpec.EXACTLY));
		}
	}

}
