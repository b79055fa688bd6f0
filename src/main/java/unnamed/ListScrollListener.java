/*
 * Scroll listener that loads the next page when the list comes to rest on its last row. It loads
 * only if the last response filled a whole page; a shorter page means the list has ended.
 * helper.response is set only when the response class extends BaseListHttpResponse, so lists that
 * accept any response class never load more pages this way.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshAdapterViewBase;
import com.lorvalix.base.mapi.BaseListHttpRequest;

final class ListScrollListener implements AbsListView.OnScrollListener
{
	final ListPagingHelper helper;
	final PullToRefreshAdapterViewBase refreshView;
	final ArrayAdapter adapter;

	static
	{
		ELibrary.getLibrary().i1("MTkw");
	}

	ListScrollListener(ListPagingHelper helper, PullToRefreshAdapterViewBase refreshView, ArrayAdapter adapter)
	{
		this.helper = helper;
		this.refreshView = refreshView;
		this.adapter = adapter;
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView, int scrollState)
	{
		// Scrolled to the last row: the next page is loaded, unless the last page was short.
		BaseListHttpRequest requestHttp = (BaseListHttpRequest) helper.request.get();
		// Example with 20 items per page: the last response held 20 rows and the adapter holds 40.
		// Resting with the last visible position at 39 loads the next page; a last response of 12
		// rows loads nothing.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && requestHttp != null && helper.response != null
				&& helper.response.getList() != null && helper.response.getList().size() >= requestHttp.getItemsPerPage()
				&& listView.getLastVisiblePosition() >= adapter.getCount() - 1)
		{
			helper.setLoading(false);
		}
	}

	@Override
	public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}
}
