/*
 * Turns gestures detected on a HorizontalListView into list actions. Drags and flings pass only
 * their horizontal distance or velocity to the view. Long presses and confirmed taps are matched
 * to a child by checking its bounds, and that child's index serves as both the position and the
 * adapter index for getItemId.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;
import com.ixratia.ucar.activity.flight.HorizontalListView;

/**
 * Gesture listener for one HorizontalListView: drags and flings scroll it, taps click its rows.
 */
public final class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final HorizontalListView listView;

	static
	{
		// Runs once, when the class is first loaded.
		ELibrary.getLibrary().i1("MjY4NDM2OTE5");
	}

	public HorizontalListViewGestureListener(HorizontalListView horizontallistview)
	{
		super();
		listView = horizontallistview;
	}

	@Override
	public final boolean onDown(MotionEvent e)
	{
		// Returning false reports the down event as not consumed to the GestureDetector.
		listView.onDown(e);
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e)
	{
		// The first child that contains the touch wins. When no long-click listener is set,
		// nothing is called.
		for (int i = 0; i < listView.getChildCount(); i++)
		{
			View child = listView.getChildAt(i);
			if (isTouchInsideView(e, child) && listView.getOnItemLongClickListener() != null)
			{
				listView.getOnItemLongClickListener().onItemLongClick(listView, child, i, listView.getAdapter().getItemId(i));
				return;
			}
		}
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// Only the horizontal velocity is passed; velocityY and both events are ignored.
		return listView.onFling(velocityX);
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		return listView.onScroll(distanceX);
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e)
	{
		for (int i = 0; i < listView.getChildCount(); i++)
		{
			View child = listView.getChildAt(i);
			if (isTouchInsideView(e, child))
			{
				return listView.performItemClick(child, i, listView.getAdapter().getItemId(i));
			}
		}
		return false;
	}

	/**
	 * Left and top edges count as inside, right and bottom do not, so a touch exactly on a shared
	 * edge belongs to the child on the right.
	 */
	private static boolean isTouchInsideView(MotionEvent motionevent, View view)
	{
		return motionevent.getX() >= view.getLeft() && motionevent.getX() < view.getRight()
				&& motionevent.getY() >= view.getTop() && motionevent.getY() < view.getBottom();
	}

}
