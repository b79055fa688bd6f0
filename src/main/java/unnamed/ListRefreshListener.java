/*
 * Pull-to-refresh listener that calls setLoading(true). That resets the helper to page one and
 * sends the request, unless a load is already running.
 */
package unnamed;

import android.widget.ListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;

final class ListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
	final ListPagingHelper helper;

	static
	{
		ELibrary.getLibrary().i1("MTky");
	}

	ListRefreshListener(ListPagingHelper helper)
	{
		this.helper = helper;
	}

	@Override
	public final void onRefresh()
	{
		helper.setLoading(true);
	}
}
