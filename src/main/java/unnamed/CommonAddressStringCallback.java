/*
 * Response handler for a string API call made for a common-address widget and keyed by a request
 * code set at construction. Success copies the matching stored item's address into the home or
 * company text view, failure does nothing, and both return false.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.fragment.CommonAddressWidget;

public final class CommonAddressStringCallback extends MapiCallback<HttpMapiResponse<String>>
{

    @Override
    public final boolean failure(boolean networkError, Object obj)
    {
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<String> httpmapiresponse) {
        // Saved: the home (100) or work (101) row shows the new place.
        if (requestCode == 100 && widget.homeItem != null) {
            widget.homeText.setText(widget.homeItem.address);
        } else if (requestCode == 101 && widget.workItem != null) {
            widget.companyText.setText(widget.workItem.address);
        }
        return false;
    }

    final CommonAddressWidget widget;
    /**
     * Only 100 and 101 change a view. Any other code, or a null item for the code, leaves both
     * text views as they are.
     */
    final int requestCode;

    static {
        ELibrary.getLibrary().i1("MTAxNA==");
    }
    
    public CommonAddressStringCallback(CommonAddressWidget commonaddresswidget, int i)
    {
        super();
        widget = commonaddresswidget;
        requestCode = i;
    }
}
