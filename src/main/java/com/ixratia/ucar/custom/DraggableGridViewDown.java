/*
 * Unshown-icon grid below the shown grid. Its icons are stored with isDisplay "0" and its height
 * grows from three to five rows. Drags started here set drag state 2. Icons from the shown grid
 * are accepted only while it holds fewer than CustomIconInfo.MAX_NON_DISPLAY icons and the icon is
 * movable.
 */
package com.ixratia.ucar.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.CustomIconInfo;

public class DraggableGridViewDown extends DraggableGridView {
	/**
	 * Scaled in the constructor by densityDpi / 320 and truncated, so 480 dpi gives 135.
	 */
	public int mYOffset = 90;

	public DraggableGridViewDown(Context context, AttributeSet attrs) {
		super(context, attrs);
		mYOffset *= (densityDpi / 320f);
	}

	@Override
	public final boolean startItemDrag(int index) {
		if (index != -1) {
			dragFromIndex = index;
			getChildAt(dragFromIndex).setVisibility(View.INVISIBLE);
			getChildAt(dragFromIndex).clearAnimation();
			DragLayer.setDragState(2);
			// Turns the item's grid position into drag-layer coordinates: below the shown grid by
			// its height plus mYOffset, less the current scroll.
			activity.dragLayer.startDrag(
					((CustomedIcon) getChildAt(dragFromIndex)).iconInfo,
					positionOf(dragFromIndex).x,
					positionOf(dragFromIndex).y + activity.shownGrid.getHeight()
					+ mYOffset - activity.scrollContainer.getScrollY() );
			activity.startDrag();
			return true;
		}
		return false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Rows are the ceiling of childCount / 4, clamped to 3 to 5: 13 icons give 4 rows and 25
		// give 5.
		int rows = (getChildCount() / 4);
		if (getChildCount() % 4 != 0)
			rows++;
		if (rows < 3) {
			rows = 3;
		}else if (rows > 5) {
			rows = 5;
		}
		int height = padding + rows * (itemHeight + padding);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),
				widthMeasureSpec), height);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(
					MeasureSpec.makeMeasureSpec(itemWidth,
							MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight,
							MeasureSpec.EXACTLY));
		}
	}

	@Override
	public final void updateDragTarget(int x, int y, CustomIconInfo iconInfo) {
		int posY = y
				- mYOffset
				;
		if (this.getChildCount() >= CustomIconInfo.MAX_NON_DISPLAY) {
			full = true;
		} else if (this.getChildCount() < CustomIconInfo.MAX_NON_DISPLAY) {
			full = false;
		}
		if (DragLayer.getDragState() != 1
				|| !full && isMovable(iconInfo)) {
			// Drags started here always update. Drags from the shown grid update only when this
			// grid is not full and the icon is movable. The Y undoes the offsets used in
			// startItemDrag.
			super.updateDragTarget(x, posY - activity.shownGrid.getHeight(), iconInfo);
		}

	}

	@Override
	public final void onDrop(CustomIconInfo iconInfo) {
		// The source child is shown again, and the order changes only if a target was chosen.
		if (DragLayer.getDragState() == 2) {
			if (getChildAt(dragFromIndex) != null) {
				getChildAt(dragFromIndex).setVisibility(View.VISIBLE);
				((CustomedIcon) getChildAt(dragFromIndex)).startShake();
			}
			if (dropIndex != -1) {
				relayoutChildren();
				dropIndex = -1;
				dragFromIndex = -1;
			}
		} else if (DragLayer.getDragState() == 1) {
			if (!full) {
				if (!isMovable(iconInfo)) {
					return;
				} else {
					CustomedIcon icon = new CustomedIcon(activity, iconInfo);
					icon.setTag("");
					// The new icon goes at the end, whose index equals the dragFromIndex set by
					// DragLayer, so relayoutChildren can bubble it to dropIndex.
					addView(icon);
					if (dropIndex != -1) {
						relayoutChildren();
						dropIndex = -1;
						dragFromIndex = -1;
					}
				}
			} else {
				Toast.makeText(
						activity,
						this.getResources().getString(
								R.string.custom_icon_num_over_max_down),
						Toast.LENGTH_LONG).show();
				// Returning here skips updateSortIds.
				return;
			}
		}
		updateSortIds();
	}

	@Override
	public final void updateSortIds() {
		// Stores each icon's position as its sortId and marks it as not displayed.
		for (int i = 0; i < getChildCount(); i++) {
			((CustomedIcon) getChildAt(i)).iconInfo.isDisplay = "0";
			((CustomedIcon) getChildAt(i)).iconInfo.sortId = String.valueOf(i);
		}
	}
}
