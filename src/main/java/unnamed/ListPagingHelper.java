package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.alibaba.fastjson.JSON;
import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshAdapterViewBase;
import com.lorvalix.base.mapi.BaseListHttpRequest;
import com.lorvalix.base.mapi.BaseListHttpResponse;
import com.lorvalix.base.mode.BaseEntry;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 列表分页帮助工具类 主要负责向server发送request获取response
 */
public class ListPagingHelper<T extends BaseEntry>
{
	boolean loading = false;
	Class responseClass;
	/**
	 * Held weakly so the helper does not keep the view, adapter or request alive; any get() may
	 * return null once they are collected.
	 */
	private WeakReference<PullToRefreshAdapterViewBase> refreshView;
	WeakReference<ArrayAdapter<T>> adapter;
	WeakReference<BaseListHttpRequest> request;
	Context context;
	public BaseListHttpResponse response;
	/**
	 * Starts at 1; appendEntries removes duplicates only while it is 1.
	 */
	public int pageIndex = 1; // 页码

	static
	{
		ELibrary.getLibrary().i1("MTg5");
	}

	// 将数据追加到列表，第一页时跳过已存在的条目
	static void appendEntries(ListPagingHelper helper, List list)
	{
		// Any exception, such as a collected adapter, ends the append; rows already added stay in
		// the adapter.
		try
		{
			for (int i = 0; i < list.size(); i++)
			{
				// Only the first page is checked against rows already shown; later pages are
				// appended as they are.
				if (helper.pageIndex == 1)
				{
					// count is read again for every item, so an item added earlier from the same
					// list is also compared.
					int count = ((ArrayAdapter) helper.adapter.get()).getCount();
					boolean exists = false;
					for (int j = 0; j < count; j++)
					{
						// With the default isSameEntry, which returns false, no item is treated as
						// a duplicate.
						if (helper.isSameEntry((BaseEntry) ((ArrayAdapter) helper.adapter.get()).getItem(j), (BaseEntry) list.get(i)))
						{
							exists = true;
							break;
						}
					}
					if (!exists)
					{
						((ArrayAdapter) helper.adapter.get()).add((BaseEntry) list.get(i));
					}
				}
				else
				{
					((ArrayAdapter) helper.adapter.get()).add((BaseEntry) list.get(i));
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	public ListPagingHelper(PullToRefreshAdapterViewBase refreshView, ArrayAdapter<T> adapter, BaseListHttpRequest request, Class responseClass)
	{
		this.refreshView = new WeakReference<PullToRefreshAdapterViewBase>(refreshView);
		this.adapter = new WeakReference<ArrayAdapter<T>>(adapter);
		this.request = new WeakReference<BaseListHttpRequest>(request);

		// allowsAnyResponse runs during construction, so an override sees its own subclass fields
		// not yet initialised.
		if (!BaseListHttpResponse.class.isAssignableFrom(responseClass) && !allowsAnyResponse())
		{
			throw new IllegalArgumentException("responseClass must extends from BaseListHttpResponse");
		}

		this.responseClass = responseClass;

		// If the view or adapter is missing, nothing is attached and context stays null.
		if (this.refreshView == null || this.adapter == null || this.refreshView.get() == null || this.adapter.get() == null)
		{
			return;
		}

		PullToRefreshAdapterViewBase listView = this.refreshView.get();
		ArrayAdapter<T> listAdapter = this.adapter.get();

		context = listView.getContext();

		listView.setAdapter(listAdapter);
		// 关闭焦点获取
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);

		// The listeners hold strong references, so the view keeps them, and through them the
		// helper, reachable.
		listView.onScrollListener = new ListScrollListener(this, listView, listAdapter);

		// 刷新
		listView.setOnRefreshListener(new ListRefreshListener(this));
	}

	protected void onLoadStart()
	{
	}

	protected void onLoadFinish()
	{
	}

	protected void onLoadSuccess()
	{
	}

	protected void onLoadFailure()
	{
	}

	public final void setLoading(boolean $isLoading)
	{
		// true reloads from the first page (pull to refresh); false loads the next page.
		BaseListHttpRequest requestHttp = request.get();
		if (requestHttp == null || loading)
		{
			// A pull while a page loads sends no second request: its indicator closes at once.
			if ($isLoading && refreshView.get() != null)
				refreshView.get().onRefreshComplete();
			return;
		}
		if ($isLoading)
		{
			pageIndex = 1;
		}
		sendRequest(requestHttp, $isLoading);
	}

	// 为true时不要求responseClass继承BaseListHttpResponse
	protected boolean allowsAnyResponse()
	{
		return false;
	}

	/**
	 * 判断两个集合元素是否相同
	 */
	protected boolean isSameEntry(T object1, T object2)
	{
		return false;
	}

	final void sendRequest(BaseListHttpRequest request, boolean refresh)
	{
		ArrayAdapter<T> listAdapter = adapter.get();
		if (context == null || listAdapter == null)
		{
			return;
		}
		loading = true;
		request.setPageParams(pageIndex);
		// The first page goes through the callback that also ends the pull-to-refresh.
		if (pageIndex == 1)
		{
			MapiRequestDispatcher.send(context, request, new ListRefreshCallback(this, refresh, refreshView.get(), listAdapter, request));
		}
		else
		{
			MapiRequestDispatcher.send(context, request, new ListLoadCallback(this, request, listAdapter));
		}
	}

	/**
	 * One page arrived: its rows are added and the hooks say what the screen shows. onLoadStart:
	 * rows came; onLoadSuccess: the first page is empty; onLoadFinish: no further page;
	 * onLoadFailure: after every answer (the screens read response there, failed or not).
	 */
	final void onPage(String content, BaseListHttpRequest requestHttp, ArrayAdapter listAdapter)
	{
		loading = false;
		List list;
		if (BaseListHttpResponse.class.isAssignableFrom(responseClass))
		{
			response = TextUtils.isEmpty(content) ? null : (BaseListHttpResponse) JSON.parseObject(content, responseClass);
			list = response == null ? null : response.getList();
		}
		else
		{
			// A page that takes any response class (allowsAnyResponse) names its rows' class: the
			// content is the page's rows.
			list = TextUtils.isEmpty(content) ? null : JSON.parseArray(content, responseClass);
		}
		if (list != null && !list.isEmpty())
		{
			appendEntries(this, list);
			listAdapter.notifyDataSetChanged();
			onLoadStart();
			pageIndex++;
		}
		if (listAdapter.getCount() == 0)
		{
			onLoadSuccess();
		}
		else if (list == null || list.size() < requestHttp.getItemsPerPage())
		{
			onLoadFinish();
		}
		onLoadFailure();
	}
}
