/*
 * Handles the answer to a first-page list request. Success or failure, it closes the
 * pull-to-refresh indicator; on success it then hands the page content to ListPagingHelper.onPage.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshAdapterViewBase;
import com.lorvalix.base.mapi.BaseListHttpRequest;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class ListRefreshCallback extends MapiCallback<HttpMapiResponse<String>>
{
	final ListPagingHelper helper;
	final boolean refresh;
	final PullToRefreshAdapterViewBase refreshView;
	final ArrayAdapter adapter;
	final BaseListHttpRequest request;

	static
	{
		ELibrary.getLibrary().i1("MTkz");
	}

	ListRefreshCallback(ListPagingHelper helper, boolean refresh, PullToRefreshAdapterViewBase refreshView, ArrayAdapter adapter, BaseListHttpRequest requestHttp)
	{
		this.helper = helper;
		this.refresh = refresh;
		this.refreshView = refreshView;
		this.adapter = adapter;
		this.request = requestHttp;
	}

	@Override
	public final boolean isShowLoading()
	{
		// A loading indicator is always requested for first-page loads.
		return true;
	}

	@Override
	public final boolean success(HttpMapiResponse<String> response)
	{
		if (refreshView != null)
		{
			// Done before onPage, so the pull indicator closes even if handling the page fails.
			refreshView.onRefreshComplete();
		}
		helper.onPage(response.getContent(), request, adapter);
		return false;
	}

	@Override
	public final boolean failure(boolean isException, Object object)
	{
		// onPage clears the flag on success. Here it must be cleared by hand, or setLoading would
		// refuse every later request.
		helper.loading = false;
		if (refreshView != null)
		{
			refreshView.onRefreshComplete();
		}
		// No rows are added and pageIndex stays unchanged, so the next pull asks for the same page
		// again.
		helper.onLoadFailure();
		return false;
	}
}
