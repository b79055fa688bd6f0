/*
 * Lists favourite addresses and handles taps on each row and on its star icon. getView binds a
 * recycled row through FavoritesViewHolder and attaches an ItemClickListener that carries the
 * row's position. A row tap returns the item, either in select mode or through
 * OnAddressSelectedListener. A tap on the icon starts a request through the presenter of whichever
 * search fragment hosts the list. Two flags per side lock star clicks while a request is pending,
 * and onStarDone unlocks them when a callback such as PopupClosedCallback reports back. setList
 * and clear replace the backing list and redraw.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.order.fragment.SearchDownAddressFragment;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;
import com.lorvalix.order.fragment.SearchUpAddressFragment;

import java.util.ArrayList;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class FavoritesAdapter extends BaseAdapter {
    /**
     * Click locks for the up side, shared by both up-side fragments. upEnabled drops when an
     * unstarred item's request starts, and upEnabled2 when a starred item's does. A star click
     * needs both to be true, so any pending request blocks every star click on that side until
     * onStarDone reopens them.
     */
    private boolean upEnabled = true;
    private boolean upEnabled2 = true;
    /**
     * The same pair for SearchDownAddressFragment; it is separate from the up pair, so a pending
     * up request never blocks the down side.
     */
    private boolean downEnabled = true;
    private boolean downEnabled2 = true;
    /**
     * Host fragment whose type picks the star branch in onClick; FavoritesClickListener reads it
     * too.
     */
    BaseFragment fragment;
    private BaseActivity activity;
    private LayoutInflater inflater;

    /**
     * Select mode: a row tap returns the item as the fragment's result instead of calling
     * listener.
     */
    boolean isSelect;

    /**
     * The constructor always assigns its argument here.
     */
    public String type = "003";

    /**
     * Held by reference and set to null by clear(), which getCount turns into zero rows.
     */
    private ArrayList<FavoritesAddressItem> list;

    /**
     * Called with the tapped item when not in select mode; while it is null, such taps do nothing.
     */
    public OnAddressSelectedListener listener;

    public int number;

    /**
     * No bounds check, so callers must pass positions from 0 to getCount()-1, or ArrayList.get
     * throws.
     */
    private FavoritesAddressItem getFavorite(int position) {
        return list.get(position);
    }

    @Override
    public final int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public final Object getItem(int position) {
        return getFavorite(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FavoritesViewHolder holder;
        // Only a freshly inflated row has its views looked up; recycled rows carry the holder in
        // their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.favorites_address_item, parent, false);
            holder = new FavoritesViewHolder();
            holder.container = (RelativeLayout) convertView.findViewById(R.id.select_address_button);
            holder.starImage = (ImageView) convertView.findViewById(R.id.favorites_star_img);
            holder.divider = convertView.findViewById(R.id.favorites_divider);
            holder.typeImage = (ImageView) convertView.findViewById(R.id.type_img);
            holder.titleText = (TextView) convertView.findViewById(R.id.favorites_title);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.favorites_subtitle);
            holder.addressText = (TextView) convertView.findViewById(R.id.favorites_address);
            convertView.setTag(holder);
        } else {
            holder = (FavoritesViewHolder) convertView.getTag();
        }
        FavoritesAddressItem item = getFavorite(position);
        holder.titleText.setText(item.address);
        holder.addressText.setText(item.addressDetail);
        // The type description (a recommended place, a station...) shows only when there is one.
        holder.subtitleText.setText(item.typeDes);
        holder.subtitleText.setVisibility(TextUtils.isEmpty(item.typeDes) ? View.GONE : View.VISIBLE);
        // The star image and the type icon's selected state both follow isStarSelected, so a flip
        // by onStarDone plus notifyDataSetChanged redraws both.
        holder.starImage.setVisibility(item.isStarSelected ? View.VISIBLE : View.GONE);
        holder.typeImage.setSelected(item.isStarSelected);
        // Only the last row hides its divider: with 3 items, positions 0 and 1 show it and
        // position 2 does not.
        holder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        // A new listener per bind, since the position is fixed when it is made.
        ItemClickListener clickListener = new ItemClickListener(position);
        holder.container.setOnClickListener(clickListener);
        // Both views share one listener, and onClick tells them apart by view id.
        holder.typeImage.setOnClickListener(clickListener);
        return convertView;
    }

    /**
     * Takes the caller's list by reference and redraws.
     */
    public final void setList(ArrayList<FavoritesAddressItem> list2) {
        this.list = list2;
        notifyDataSetChanged();
    }

    public final void clear() {
        this.list = null;
        notifyDataSetChanged();
    }

    public FavoritesAdapter(BaseActivity context, BaseFragment fragment, String type, boolean isSelect) {
        activity = context;
        this.fragment = fragment;
        this.type = type;
        this.isSelect = isSelect;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    static {
        ELibrary.getLibrary().i1("OTgw");
    }


    /**
     * Bound to one row position, it rereads the list at click time and acts on whatever item sits
     * at that position then.
     */
    class ItemClickListener implements View.OnClickListener {
        int position;

        /**
         * A star request came back: star clicks on that side are taken again, and a confirmed
         * request flips the item's star.
         */
        final void onStarDone(boolean upSide, FavoritesAddressItem item, boolean confirmed) {
            if (upSide) {
                upEnabled = true;
                upEnabled2 = true;
            } else {
                downEnabled = true;
                downEnabled2 = true;
            }
            if (confirmed) {
                item.isStarSelected = !item.isStarSelected;
                notifyDataSetChanged();
            }
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            try {
                // In debug mode the body is skipped and only the tracking in finally runs.
                if (!AppUtils.isDebugMode()) {
                    ServiceLocator.getWalletService().track(activity, "CYDZ_tj_tj");
                    // Stale positions are dropped. For example, a listener bound to position 3
                    // after the list shrank to 3 items sees 3 <= 3 and does nothing.
                    if (!(list == null || list.size() == 0 || list.size() <= this.position || this.position < 0)) {

                        FavoritesAddressItem item = list.get(this.position);
                        switch (view.getId()) {
                            // Row tap: in select mode the item goes back under "favoritesItem"
                            // with result code -1 (Activity.RESULT_OK) and the soft keyboard is
                            // hidden. Otherwise the listener gets the item, and with neither
                            // nothing happens.
                            case R.id.select_address_button:
                                if (listener == null || isSelect) {
                                    if (isSelect) {
                                        Bundle extras = new Bundle();
                                        extras.putSerializable("favoritesItem", item);
                                        fragment.setFragmentResult(-1, extras);
                                        fragment.hideSoftInput();
                                        return;
                                    }
                                    return;
                                }
                                listener.onAddressSelected(item);
                                return;
                            // Star icon: the host fragment's type picks the presenter, and any
                            // other host ignores the tap.
                            case R.id.type_img:
                                if (fragment instanceof SearchDownAddressFragment) {
                                    SearchDownAddressPresenter presenter = ((SearchDownAddressFragment) fragment).getPresenter();
                                    // Unstarred item: both down locks must be open. downEnabled
                                    // then stays closed until PopupClosedCallback calls
                                    // onStarDone, which reopens both locks and flips the star on
                                    // confirm.
                                    if (!item.isStarSelected) {
                                        if (downEnabled && downEnabled2) {
                                            downEnabled = false;
                                            item.addressId = "";

                                            ((SearchDownAddressFragment) fragment).getPresenter().selectFavoriteResult(new PopupClosedCallback(this, item, view, presenter), item);
                                            return;
                                        }
                                        return;
                                    } else if (downEnabled && downEnabled2) {
                                        downEnabled2 = false;
                                        SearchDownAddressPresenter.containsFavorite(item, presenter.getCurrentRequest().favorites);

                                        ((SearchDownAddressFragment) fragment).getPresenter().loadFavoriteCity(item.addressId, new StarredDownCallback(this, view, item));
                                        return;
                                    } else {
                                        return;
                                    }
                                } else if (fragment instanceof SearchUpAddressFragment) {
                                    // Mirrors the down side, using the up locks, the
                                    // NearSearchPresenter from getViewModel and the up-side
                                    // callbacks.
                                    NearSearchPresenter nearSearchPresenter = ((SearchUpAddressFragment) fragment).getViewModel();
                                    if (!item.isStarSelected) {
                                        if (upEnabled && upEnabled2) {
                                            upEnabled = false;
                                            item.addressId = "";

                                            ((SearchUpAddressFragment) fragment).getViewModel().selectFavoriteResult(new UnstarredUpCallback(this, item, view, nearSearchPresenter), item);
                                            return;
                                        }
                                        return;
                                    } else if (upEnabled && upEnabled2) {
                                        upEnabled2 = false;

                                        NearSearchPresenter.containsFavorite(item, nearSearchPresenter.getCurrentRequest().favorites);
                                        ((SearchUpAddressFragment) fragment).getViewModel().loadFavoriteCity(item.addressId, new StarredUpCallback(this, view, item));
                                        return;
                                    } else {
                                        return;
                                    }
                                } else if (fragment instanceof SearchUpAddressActivityFragment) {

                                    // Same flow as SearchUpAddressFragment with the same up locks,
                                    // but with this host's own callbacks.
                                    NearSearchPresenter nearSearchPresenter = ((SearchUpAddressActivityFragment) fragment).getViewModel();
                                    if (!item.isStarSelected) {
                                        if (upEnabled && upEnabled2) {
                                            upEnabled = false;
                                            item.addressId = "";
                                            ((SearchUpAddressActivityFragment) fragment).getViewModel().selectFavoriteResult(new UnstarredActivityCallback(this, item, view, nearSearchPresenter), item);
                                            return;
                                        }
                                        return;
                                    } else if (upEnabled && upEnabled2) {
                                        upEnabled2 = false;
                                        NearSearchPresenter.containsFavorite(item, nearSearchPresenter.getCurrentRequest().favorites);
                                        ((SearchUpAddressActivityFragment) fragment).getViewModel().loadFavoriteCity(item.addressId, new StarredActivityCallback(this, view, item));
                                        return;
                                    } else {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            // Taps on any other view id are ignored.
                            default:
                                return;
                        }
                    }
                }
            } finally {
                // Also runs on every early return above, so each click is tracked whichever branch
                // it took.
                ClickTrackAspect.getInstance().trackClick(joinPoint);
            }
        }

        public ItemClickListener(int position) {
            this.position = position;
        }

        static {
            // Built once when the class loads; every click's join point refers to this shared
            // static part.
            Factory factory = new Factory("FavoritesListForFragmentAdapter.java", ItemClickListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.adapter.FavoritesListForFragmentAdapter$OnClickListener", "android.view.View", "v", "", "void"), 317);
        }

        private static final JoinPoint.StaticPart clickPoint;
    }

    /**
     * Caches one row's views and is stored as that row view's tag.
     */
    final class FavoritesViewHolder {
        RelativeLayout container;
        ImageView starImage;
        View divider;
        ImageView typeImage;
        TextView titleText;
        TextView subtitleText;
        TextView addressText;

        private FavoritesViewHolder() {

        }
    }

    /**
     * Receives the tapped row's item when the adapter is not in select mode.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(FavoritesAddressItem favoritesAddressItem);
    }
}
