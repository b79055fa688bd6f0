/*
 * Dialog callback tied to a common-address widget; both button handlers return without acting, and
 * the constructor only stores the widget reference.
 */
package unnamed;

import com.lorvalix.order.fragment.CommonAddressWidget;

public final class CommonAddressCancelDialogCallback extends DialogCallback
{

    @Override
    public final void onLeftButtonClick(int i)
    {
    }

    @Override
    public final void onRightButtonClick(int i)
    {
    }

    final CommonAddressWidget widget;

    public CommonAddressCancelDialogCallback(CommonAddressWidget commonaddresswidget)
    {
        super();
        widget = commonaddresswidget;
    }
}
