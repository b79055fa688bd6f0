/*
 * Handles the saved-address list response for a common-address widget. On success a non-null body
 * is parsed from its own address list, and the whole response is then handed to the widget's
 * static onAddressListLoaded; a null body skips both steps. Failure does nothing, and
 * isShowLoading returns false for this call.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.mapi.commonaddress.CommonAddressListResponse;
import com.lorvalix.order.fragment.CommonAddressWidget;

public final class CommonAddressWidgetListCallback extends MapiCallback<HttpMapiResponse<CommonAddressListResponse>>
{
    final CommonAddressWidget widget;

    static {
        ELibrary.getLibrary().i1("MTAxMw==");
    }
    
    public CommonAddressWidgetListCallback(CommonAddressWidget commonaddresswidget)
    {
        super();
        widget = commonaddresswidget;
    }

    @Override
    public final boolean success(HttpMapiResponse<CommonAddressListResponse> httpmapiresponse) {
        // The saved places are split into home, work and the others, then shown.
        CommonAddressListResponse content = httpmapiresponse.getContent();
        if (content != null) {
            // Parsing must come before the widget call, so the widget sees the parsed result when
            // it reads the response.
            content.onParser(content.getAddressList());
            CommonAddressWidget.onAddressListLoaded(widget, httpmapiresponse);
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object obj)
    {
        return false;
    }

    @Override
    public final boolean isShowLoading()
    {
        return false;
    }
}
