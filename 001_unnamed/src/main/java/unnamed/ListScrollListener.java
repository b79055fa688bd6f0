package unnamed;

import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshAdapterViewBase;

/**
 * Keeps strong references to the view and adapter, unlike the weak ones held by the helper.
 */
final class ListScrollListener implements AbsListView.OnScrollListener
{
	final ListPagingHelper helper;
	final PullToRefreshAdapterViewBase refreshView;
	final ArrayAdapter adapter;

	static
	{
		ELibrary.getLibrary().i1("MTkw");
	}

	/**
	 * Created by the ListPagingHelper constructor with the same view and adapter it attached.
	 */
	ListScrollListener(ListPagingHelper helper, PullToRefreshAdapterViewBase refreshView, ArrayAdapter adapter)
	{
		this.helper = helper;
		this.refreshView = refreshView;
		this.adapter = adapter;
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView, int scrollState)
	{
	}

	@Override
	public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}
}
