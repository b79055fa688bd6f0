/*
 * Forwards the adapter's data-set notifications to the horizontal list view. A change goes to
 * onDataChanged and an invalidation to onDataInvalidated, with nothing done here in between.
 */
package unnamed;

import android.database.DataSetObserver;

import com.edog.ELibrary;
import com.ixratia.ucar.activity.flight.HorizontalListView;

public final class HorizontalListViewDataObserver extends DataSetObserver
{
	final HorizontalListView listView;

	static
	{
		ELibrary.getLibrary().i1("MjY4NDM2OTE4");
	}

	public HorizontalListViewDataObserver(HorizontalListView horizontallistview)
	{
		super();
		listView = horizontallistview;
	}

	@Override
	public final void onChanged()
	{
		listView.onDataChanged();
	}

	@Override
	public final void onInvalidated()
	{
		listView.onDataInvalidated();
	}
}
