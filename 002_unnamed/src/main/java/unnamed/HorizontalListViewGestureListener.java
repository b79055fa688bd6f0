package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;
import com.ixratia.ucar.activity.flight.HorizontalListView;

/**
 * Gesture listener for one HorizontalListView. None of its callbacks reports an event as consumed.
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
	public final boolean onDown(MotionEvent motionevent)
	{
		// Returning false reports the down event as not consumed to the GestureDetector.
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent motionevent)
	{

	}

	@Override
	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		return false;
	}

	@Override
	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		return false;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent motionevent)
	{
		return false;
	}

	private static boolean isTouchInsideView(MotionEvent motionevent, View view)
	{
		return false;
	}

}
