/*
 * Lays out icon views in a four-column grid, turns touch points into item indices, and animates
 * the other items aside to preview where a dragged icon will land. onTouch records the down point,
 * and onClick and onLongClick resolve it with itemAt. Subclasses supply startItemDrag, onDrop and
 * updateSortIds. During a drag, updateDragTarget computes a target index and animateShift slides
 * the other children, with positionMap recording each child's shown slot. relayoutChildren later
 * commits the move by reordering the children. itemWidth and itemHeight are static, so all grids
 * share the size from the latest onLayout.
 */
package com.ixratia.ucar.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.CustomIconInfo;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DraggableGridView extends ViewGroup implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener {
	// 自定义中心
	protected CustomManageActivity activity;
	// 动画等
	protected int scrollOffset = 0;
	/**
	 * Added to y before row lookups and subtracted from computed positions.
	 */
	protected float scaleFactor = 0;
	protected Handler handler = new Handler();
	// 拖动和移动
	protected int dragFromIndex = -1;
	protected int touchDownX = -1;
	protected int touchDownY = -1;
	/**
	 * Last target passed to animateShift, or -1 when no target has been chosen.
	 */
	protected int dropIndex = -1;
	protected boolean enabled = true;
	protected boolean animating = false;
	/**
	 * Recomputed by the subclasses on each drag move from their own capacity limit.
	 */
	protected boolean full = false;
	protected int densityDpi;
	protected int padding;
	public static int animDuration = 100;
	protected static int itemWidth;
	protected static int itemHeight;
	AdapterView.OnItemClickListener itemClickListener;

	private static final JoinPoint.StaticPart clickJoinPoint;

	static {
		// Builds the method-execution description for onClick once. onClick turns it into a join
		// point for each click.
		Factory jpf = new Factory(
				"DraggableGridView.java",
				DraggableGridView.class);
		clickJoinPoint = jpf.makeSJP(
				"method-execution",
				jpf.makeMethodSig("1",
						"onClick",
						"com.ixratia.ucar.custom.DraggableGridView",
						"android.view.View", "view", "", "void"), 214);
	}

	@Override
	public void onClick(View view) {
		// The tracking call sits in finally, so each click is tracked even if the item listener
		// throws.
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this,
				this, view);
		try {
			// The last argument passed as the id is the row of the touched item.
			if (enabled && itemClickListener != null && getTouchedIndex() != -1) {
				itemClickListener.onItemClick(null, getChildAt(getTouchedIndex()),
						getTouchedIndex(), getTouchedIndex() / columns);
			}
		} finally {
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}

	/**
	 * The context must be a CustomManageActivity, because the cast throws otherwise. densityDpi is
	 * kept so the subclasses can scale their offsets.
	 */
	public DraggableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (CustomManageActivity) context;
		setOnTouchListener(this);
		super.setOnClickListener(this);
		setOnLongClickListener(this);
		setChildrenDrawingOrderEnabled(true);
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		densityDpi = metrics.densityDpi;
	}

	@Override
	public boolean onLongClick(View v) {
		// Does nothing unless the activity is editable. When editState is 2, toggleEdit runs
		// before the drag starts. The long click is consumed only if startItemDrag returns true,
		// and the base version returns false.
		boolean startDrag = false;
		if (!activity.editable)
			return startDrag;
		int index = getTouchedIndex();
		if (index != -1) {
			if (activity.editState == 2) {
				activity.toggleEdit();
				startDrag = startItemDrag(index);
			} else {
				startDrag = startItemDrag(index);
			}
		}
		return startDrag;
	}

	protected boolean startItemDrag(int index) {
		return false;
	}

	/**
	 * This overload and removeViewAt keep positionMap in step, one entry per child. -1 means the
	 * child sits in its own slot.
	 */
	@Override
	public void addView(View view) {
		super.addView(view);
		positionMap.add(-1);
	}

	@Override
	public void removeViewAt(int index) {
		super.removeViewAt(index);
		positionMap.remove(index);
	}

	final public void removeItem(int index) {
		// The animation is cleared first so a shifted child does not keep its fill-after
		// transform.
		getChildAt(index).clearAnimation();
		removeViewAt(index);
		dropIndex = -1;
		dragFromIndex = -1;
	}

	public final void resetDrag() {
		dropIndex = -1;
		dragFromIndex = -1;
		relayoutChildren();
	}

	protected int columns;

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The column count is fixed at 4. The item width splits the width left after five
		// paddings, so a 1080-pixel width with padding 30 gives (1080 - 150) / 4 = 232.
		this.columns = 4;
		padding = activity.getResources().getDimensionPixelSize(
				R.dimen.dd_dimen_30px);
		itemWidth = ((r - l) - (columns + 1) * padding) / columns;
		itemHeight = activity.getResources().getDimensionPixelSize(
				R.dimen.dd_dimen_160px);
		for (int i = 0; i < getChildCount(); i++) {
			Point pos = positionOf(i);
			getChildAt(i).layout(pos.x, pos.y, pos.x + itemWidth,
					pos.y + itemHeight);
		}
	}

	/**
	 * Walks the columns, subtracting an item and a gap each time. With padding 30 and width 232, x
	 * = 300 gives i = 270, then 8, so column 1, while x = 290 lands in a gap and gives -1. Indices
	 * past the last child also give -1.
	 */
	private int itemAt(int x, int y) {
		int i = (x - padding);
		int col = 0;
		while (true) {
			// left of the first column or inside a gap between columns
			if (i <= 0) {
				col = -1;
				break;
			}
			if (i < itemWidth)
				break;
			i -= (itemWidth + padding);
			col++;
		}
		int row = rowAt(scrollOffset + y);
		int itemAt = -1;
		if ((col != -1) && (row != -1))
			itemAt = col + row * columns;
		return itemAt >= getChildCount() ? -1 : itemAt;
	}

	/**
	 * Same walk for rows, with no upper bound. It gives -1 above the first row or in a gap.
	 */
	private int rowAt(int y) {
		int i = (y - padding);
		int row = 0;
		while (i > 0) {
			if (i < itemHeight)
				return row;
			i -= (itemHeight + padding);
			row++;
		}
		return -1;
	}
	
	/**
	 * Probes half an item to each side of the dragged icon's centre, so the point falls between
	 * two items. The new index is the right-hand item, or the left one plus 1 when the right probe
	 * misses. It is reduced by one when the dragged item comes earlier, since removing it shifts
	 * later indices down. For example, dragging from 0 with the probes on items 2 and 3 gives 3 -
	 * 1 = 2.
	 */
	protected final int targetIndex(int x, int y) {
		if (rowAt(scrollOffset + y) == -1)
			return -1;
		int first = itemAt(x - itemWidth / 2, y);
		int second = itemAt(x + itemWidth / 2, y);
		if (first == -1 && second == -1)
			return -1;
		if (first == second) {
			return -1;
		} else {
			int newIndex = (second >= 0) ? second : (first >= 0 ? first + 1
					: -1);
			return (dragFromIndex < newIndex) ? newIndex - 1 : newIndex;
		}
	}

	/**
	 * Row-major slot position. With 4 columns, index 5 is column 1, row 1: (padding + itemWidth +
	 * padding, padding + itemHeight + padding), less scrollOffset.
	 */
	protected final Point positionOf(int index) {
		int col = index % columns;
		int row = index / columns;
		return new Point(padding + col * (itemWidth + padding), padding + row
				* (itemHeight + padding) - scrollOffset);
	}

	private int getTouchedIndex() {
		return itemAt(touchDownX, touchDownY);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int action = event.getAction();
		final int actionCode = action & MotionEvent.ACTION_MASK;
		switch (actionCode) {
		case MotionEvent.ACTION_DOWN: {
			touchDownX = (int) event.getX();
			touchDownY = (int) event.getY();
			break;
		}
		default:
			break;
		}
		// Returning false lets the click and long-click listeners still run after the down point
		// is recorded.
		return false;
	}

	protected void updateDragTarget(int x, int y, CustomIconInfo iconInfo) {
		int target = targetIndex(x, y);
		// Skips unchanged or off-grid targets, so the animations restart only when the target
		// moves.
		if (dropIndex == target || target == -1) {
			return;
		}
		animateShift(target);
		dropIndex = target;
	}

	public void onDrop(CustomIconInfo iconinfo) {

	}

	protected void updateSortIds() {
	}

	protected ArrayList<Integer> positionMap = new ArrayList<Integer>();

	protected final void animateShift(int target) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (i == dragFromIndex)
				continue;

			int newPosition;
			// Items between the source and the target move one slot toward the source. Dragging
			// from 1 to 3 moves items 2 and 3 into slots 1 and 2.
			if (dragFromIndex < target && i >= dragFromIndex + 1 && i <= target) {
				newPosition = i - 1;
			} else if (target < dragFromIndex && i >= target
					&& i < dragFromIndex) {
				newPosition = i + 1;
			} else {
				newPosition = i;

			}

			int currentPosition = (positionMap.get(i) != -1) ? positionMap
					.get(i) : i;
			if (currentPosition == newPosition) {
				// already in correct place, no need to animate
				continue;
			}
			// Offsets are relative to the child's real layout position, so an animation starts
			// from where the child was last shown, taken from positionMap.
			Point entranceCoord = positionOf(currentPosition);
			Point entrance = new Point(entranceCoord.x - child.getLeft(),
					entranceCoord.y - child.getTop());

			Point finalCoord = positionOf(newPosition);
			Point finish = new Point(finalCoord.x - child.getLeft(),
					finalCoord.y - child.getTop());

			AnimationSet set = new AnimationSet(false);
			TranslateAnimation translate = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE, entrance.x,
					TranslateAnimation.ABSOLUTE, finish.x,
					TranslateAnimation.ABSOLUTE, entrance.y,
					TranslateAnimation.ABSOLUTE, finish.y);

			translate.setDuration(animDuration * 2);
			translate.setFillEnabled(true);
			translate.setFillAfter(true);
			// The endless reversing rotation about the new slot's centre makes the moved item
			// wiggle between -2 and 2 degrees.
			RotateAnimation rotate = new RotateAnimation(-2, 2,
					RotateAnimation.ABSOLUTE, finish.x + itemWidth / 2,
					RotateAnimation.ABSOLUTE, finish.y + itemHeight / 2);
			rotate.setDuration(animDuration);
			rotate.setRepeatCount(Animation.INFINITE);
			rotate.setRepeatMode(Animation.REVERSE);
			rotate.setFillAfter(true);
			set.addAnimation(translate);
			set.addAnimation(rotate);

			child.clearAnimation();
			child.startAnimation(set);

			// Records the shown slot so the next shift animates from here.
			positionMap.set(i, newPosition);
		}
	}

	/**
	 * Commits a preview: it clears the animations, detaches all children, and bubbles the dragged
	 * child from dragFromIndex to dropIndex by adjacent swaps. A dropIndex equal to the size moves
	 * the child straight to the end. With both indices at -1 the order is unchanged. The children
	 * are then re-added, each with its map entry reset to -1, and laid out again at once.
	 */
	protected final void relayoutChildren() {
		ArrayList<View> children = new ArrayList<View>();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).clearAnimation();
			children.add(getChildAt(i));
		}
		removeAllViews();
		while (dragFromIndex != dropIndex) {
			if (dropIndex == children.size()) {
				children.add(children.remove(dragFromIndex));
				dragFromIndex = dropIndex;
			} else if (dragFromIndex < dropIndex) {
				Collections.swap(children, dragFromIndex, dragFromIndex + 1);
				dragFromIndex++;
			} else if (dragFromIndex > dropIndex) {
				Collections.swap(children, dragFromIndex, dragFromIndex - 1);
				dragFromIndex--;
			}
		}
		for (int i = 0; i < children.size(); i++) {
			positionMap.set(i, -1);
			addView(children.get(i));
		}
		onLayout(true, getLeft(), getTop(), getRight(), getBottom());
	}

	protected static boolean isMovable(CustomIconInfo iconInfo) {
		// Types "1" and "3" count as fixed; every other type is movable.
		if (iconInfo.type.equals("1")
				|| iconInfo.type.equals("3")) {

			return false;
		}
		return true;
	}

	public final void setDragFromIndex(int index) {
		dragFromIndex = index;
	}

	public final int getDragFromIndex() {
		return dragFromIndex;
	}

	public final int getDropIndex() {
		return dropIndex;
	}
	
	public final void clearDropIndex(){
		dropIndex = -1;
	}

	public final boolean isFull() {
		return full;
	}

}
