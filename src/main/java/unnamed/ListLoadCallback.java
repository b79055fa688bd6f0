/*
 * Handles the answer to a request for a page after the first, as sent by
 * ListPagingHelper.sendRequest: success passes the content to the helper's onPage, while failure
 * clears the helper's loading flag and calls onLoadFailure.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.BaseListHttpRequest;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Like ListRefreshCallback but with no refresh flag or view; the helper, request and adapter are
 * all held strongly.
 */
final class ListLoadCallback extends MapiCallback<HttpMapiResponse<String>>
{
	final ListPagingHelper helper;
	final BaseListHttpRequest request;
	final ArrayAdapter adapter;

	static
	{
		ELibrary.getLibrary().i1("MTk0");
	}

	ListLoadCallback(ListPagingHelper helper, BaseListHttpRequest requestHttp, ArrayAdapter adapter)
	{
		this.helper = helper;
		this.request = requestHttp;
		this.adapter = adapter;
	}

	@Override
	public final boolean isShowLoading()
	{
		return true;
	}

	@Override
	public final boolean success(HttpMapiResponse<String> response)
	{
		helper.onPage(response.getContent(), request, adapter);
		return false;
	}

	@Override
	public final boolean failure(boolean isException, Object object)
	{
		// Cleared here because onPage, which clears it on success, is never reached; left true,
		// setLoading would refuse every later request.
		helper.loading = false;
		helper.onLoadFailure();
		return false;
	}
}
