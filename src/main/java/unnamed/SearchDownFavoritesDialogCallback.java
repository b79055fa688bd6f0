/*
 * Answers the fragment's favorites dialog for one address item: the left button only closes the
 * dialog, while the right one closes it and then hands the item captured at construction to the
 * presenter's addFavorite.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.order.fragment.SearchDownAddressFragment;

public final class SearchDownFavoritesDialogCallback extends DialogCallback
{

    @Override
    public final void onLeftButtonClick(int i)
    {
        // Declining only dismisses; the item is not added.
        fragment.getFavoritesDialog().dismiss();
    }

    @Override
    public final void onRightButtonClick(int i)
    {
        // Dismissed before addFavorite runs, so the dialog is gone even if adding throws.
        fragment.getFavoritesDialog().dismiss();
        fragment.getPresenter().addFavorite(favoriteItem);
    }

    final SearchDownAddressFragment fragment;
    final FavoritesAddressItem favoriteItem;
    final String title;
    final String content;
    final String caption;

    static {
        ELibrary.getLibrary().i1("MTAyNA==");
    }
    
    /**
     * The item comes before the three strings here. The strings are stored in order as title,
     * content and caption.
     */
    public SearchDownFavoritesDialogCallback(SearchDownAddressFragment searchdownaddressfragment, FavoritesAddressItem favoritesaddressitem, String s, String s1, String s2)
    {
        super();
        fragment = searchdownaddressfragment;
        favoriteItem = favoritesaddressitem;
        title = s;
        content = s1;
        caption = s2;
    }
}
