/*
 * Dialog callback that carries three strings, a favorite address item and a bundle for a
 * common-address widget. The right button passes the strings, the widget's start city id and the
 * item to the widget's address presenter as a route request, while the left button takes no
 * action.
 */
package unnamed;

import android.os.Bundle;

import com.edog.ELibrary;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.order.fragment.CommonAddressWidget;

public final class CommonAddressConfirmDialogCallback extends DialogCallback
{

    @Override
    public final void onLeftButtonClick(int i)
    {
    }

    @Override
    public final void onRightButtonClick(int i)
    {
        // title, content and caption carry the order id and the pick-up latitude and longitude.
        widget.getAddressPresenter().requestRoute(title, content, caption, widget.startCityId, favoriteItem);
    }

    final CommonAddressWidget widget;
    final String title;
    final String content;
    final String caption;
    final FavoritesAddressItem favoriteItem;
    final Bundle extras;

    static {
        // Runs once when the class is loaded and passes a constant string to the library's i1
        // call.
        ELibrary.getLibrary().i1("MTAxNQ==");
    }
    
    public CommonAddressConfirmDialogCallback(CommonAddressWidget commonaddresswidget, String s, String s1, String s2, FavoritesAddressItem favoritesaddressitem, Bundle bundle)
    {
        super();
        widget = commonaddresswidget;
        title = s;
        content = s1;
        caption = s2;
        favoriteItem = favoritesaddressitem;
        extras = bundle;
    }
}
