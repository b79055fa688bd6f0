/*
 * Acts as the view half of an AddressPickView pair. The lazily created SearchDownAddressPresenter
 * holds the search state (city, order id, configs, refresh flag) and is bound to this fragment as
 * its view. The AddressPickView methods below show lists, tips, hints and loading, and hand back a
 * result. onCreateView restores the presenter from the arguments before anything else asks it for
 * state. Results leave through openResult, either to the host activity or as a fragment result.
 * The Handler carries the delayed keyboard task, which onDestroyView cancels along with any other
 * pending messages.
 */
package com.lorvalix.order.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.widget.SwipeLayout;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.order.activity.SearchDownAddressActivity;

import java.util.ArrayList;

import unnamed.AddressPickView;
import unnamed.ChoiceDialogBuilder;
import unnamed.DestinationRouteCallback;
import unnamed.DialogBuilder;
import unnamed.FavoritesAdapter;
import unnamed.PilotRouteHelper;
import com.lorvalix.base.mode.FavoritesAddressItem;
import unnamed.SearchDownAddressHandler;
import unnamed.SearchDownAddressPresenter;
import unnamed.SearchDownCancelClickListener;
import unnamed.SearchDownClearClickListener;
import unnamed.SearchDownDialogCallback;
import unnamed.SearchDownEditorActionListener;
import unnamed.SearchDownFavoritesCallback;
import unnamed.SearchDownFavoritesDialogCallback;
import unnamed.SearchDownShowKeyboardTask;
import unnamed.SearchDownTextWatcher;

/**
 * Destination search, the twin of SearchUpAddressFragment: type a place, pick one of the results,
 * the recent places or the favourites of the city, or change the city. The choice goes back
 * through SearchDownAddressPresenter: to SearchDownAddressActivity, or as this fragment's result
 * (RESULT_OK with the picked address) to the fragment that pushed it (CommonAddressWidget, request
 * codes 100/101). A running order's destination is changed on the way (ModifyDestinationRequest),
 * from a place picked here or a common place picked on CommonAddressWidget.
 */
public class SearchDownAddressFragment extends BaseFragment implements View.OnClickListener, AddressPickView<SearchDownAddressPresenter> {

    /**
     * Request code for the city picker; onActivityResult acts only on results that carry this
     * code.
     */
    public static final int REQUEST_CITY = 10171;

    private View view;
    public SwipeLayout addressListView;
    /**
     * Null until onCreateView creates it; showList, setServiceType and clearResults check for that
     * before touching it.
     */
    public FavoritesAdapter addressAdapter;
    private AutoCompleteTextView searchInput;
    private View clearButton;
    private TextView cityNameView;
    private View searchFailView;
    /**
     * Holds the clear-history action. It is created in onCreateView, toggled from the title, and
     * dismissed in onDestroyView.
     */
    private PopupWindow popupHelper;
    /**
     * Built on the first call to showCityNotSupportDialog and shown again on later calls.
     */
    private AlertDialog cityDialog;
    private AlertDialog favoritesDialog;
    private SearchDownAddressPresenter presenter;
    /**
     * Bound to this fragment. onDestroyView removes all of its pending callbacks and messages,
     * including the keyboard task.
     */
    public Handler handler = new SearchDownAddressHandler(this);

    public static SearchDownAddressFragment newInstance(Bundle bundle) {
        SearchDownAddressFragment fragment = new SearchDownAddressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static accessors that let code outside this class reach these private views.
     */
    public static PopupWindow getPopupHelper(SearchDownAddressFragment fragment) {
        return fragment.popupHelper;
    }

    public static AutoCompleteTextView getSearchInput(SearchDownAddressFragment fragment) {
        return fragment.searchInput;
    }

    public static View getClearButton(SearchDownAddressFragment fragment) {
        return fragment.clearButton;
    }

    /**
     * Created on first use, bound to this fragment as its view.
     */
    public final SearchDownAddressPresenter getPresenter() {
        // Created once and reused. The presenter gets getActivity() at that moment; onCreateView
        // makes the first call, while the fragment is attached.
        if (presenter == null) {
            presenter = new SearchDownAddressPresenter<SearchDownAddressFragment>(getActivity(), this);
            presenter.view = this;
        }
        return presenter;
    }

    /** The host activity; callbacks use it to build dialogs. */
    public Context getContext() {
        return getActivity();
    }

    /** The same presenter, under the name the shared list listeners use. */
    public final SearchDownAddressPresenter getViewModel() {
        return getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before any presenter query below, so those read the state restored from the
        // arguments.
        getPresenter().restoreState(getArguments());
        view = inflater.inflate(R.layout.fragment_search_down_address, null);
        String title = getArguments() != null ? getArguments().getString("title") : null;
        // Shows the "title" argument, or the select-end-address text when it is missing or empty.
        // setCityName writes to base_title, so view must already be inflated.
        setCityName(TextUtils.isEmpty(title) ? getString(R.string.select_end_address) : title);
        View back = view.findViewById(R.id.back_title);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        cityNameView = (TextView) view.findViewById(R.id.city_name);
        cityNameView.setOnClickListener(this);
        searchFailView = view.findViewById(R.id.search_location_fail);
        clearButton = view.findViewById(R.id.search_clear);
        clearButton.setOnClickListener(this);
        searchInput = (AutoCompleteTextView) view.findViewById(R.id.search_location_input);
        searchInput.setOnClickListener(new SearchDownClearClickListener(this));
        searchInput.addTextChangedListener(new SearchDownTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchDownEditorActionListener(this));
        addressListView = (SwipeLayout) view.findViewById(R.id.search_location_addresslist);

        // The recent places can be cleared from a small popup under the title.
        View popupView = inflater.inflate(R.layout.popup_search_down_history, null);
        popupView.findViewById(R.id.clear_history).setOnClickListener(new SearchDownCancelClickListener(this));
        popupHelper = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.text_btn).setOnClickListener(this);
        view.findViewById(R.id.base_title).setOnClickListener(this);

        // The list is cleared and the city reset to the no-city text before the adapter exists, so
        // the page starts empty.
        getPresenter().clearAddressList();
        getPresenter().setCity(getString(R.string.no_city));
        addressAdapter = new FavoritesAdapter(getBaseActivity(), this, "003", getPresenter().isAddressSelectable());
        // This first listener uses refresh=false; showList replaces it with one carrying each new
        // list's refresh flag.
        addressAdapter.listener = new SearchDownFavoritesCallback(this, false);
        addressListView.setAdapter(addressAdapter);
        // Passes true straight into swipeDisabled.
        setListVisible(true);
        getPresenter().refreshAddressList();
        // Fetches addresses only if the restored request carries a city. The second argument is
        // false here, and true after a city change in onActivityResult.
        BaseCityInfo city = getPresenter().getCurrentRequest().cityInfo;
        if (city != null) {
            getPresenter().fetchCityAddresses(city.cityId, false);
        }
        // The keyboard comes up once the page has been laid out.
        handler.postDelayed(new SearchDownShowKeyboardTask(this), 300);
        return view;
    }

    @Override
    public boolean onTouch(View v, android.view.MotionEvent event) {
        // Always returns false, so no touch is consumed here.
        return false;
    }

    public final void openCitySelect() {
        Intent intent = new Intent();
        intent.setClassName(getBaseActivity(), "com.ixratia.ucar.activity.flight.SelectCityActivity");
        // isEnd marks the destination side, and getPageCount travels as cityListType.
        intent.putExtra("isEnd", true);
        intent.putExtra("cityListType", getPresenter().getPageCount());
        startActivityForResult(intent, REQUEST_CITY);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_title) {
            hideSoftInput();
            // Inside SearchDownAddressActivity, back finishes the activity with no result;
            // anywhere else the fragment pops itself.
            if (getActivity() instanceof SearchDownAddressActivity) {
                ((SearchDownAddressActivity) getActivity()).finishWithResult(null);
            } else {
                popSelf();
            }
        } else if (id == R.id.city_name) {
            openCitySelect();
        } else if (id == R.id.search_clear) {
            // Clears both the keyword and the shown results.
            searchInput.setText("");
            clearResults();
        } else if (id == R.id.text_btn) {
            // The common places (home, company), as on the pick-up pages; opened from the dispatch
            // card, the one picked there changes the running order's destination too.
            Bundle bundle = new Bundle();
            bundle.putSerializable("config", getPresenter().appConfigs);
            // The presenter's isRefreshing flag travels under the key isfromdispatch.
            bundle.putBoolean("isfromdispatch", getPresenter().isRefreshing);
            bundle.putString("orderId", getPresenter().orderId);
            // Copied from this page's own arguments; getArguments() must not be null when this
            // button is tapped.
            bundle.putString("beginlat", getArguments().getString("beginlat"));
            bundle.putString("beginlon", getArguments().getString("beginlon"));
            bundle.putString("startCityId", getPresenter().startCityId);
            // Request code 100; the answer comes back in onFragmentResult.
            getBaseActivity().pushFragmentForResult(CommonAddressWidget.newInstance(bundle), 100);
        } else if (id == R.id.base_title) {
            // The title toggles the history popup, so a second tap closes it.
            if (popupHelper.isShowing()) {
                popupHelper.dismiss();
            } else {
                popupHelper.showAsDropDown(v);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful city pick; a result without select_city leaves the page as it
        // was.
        if (requestCode == REQUEST_CITY && resultCode == Activity.RESULT_OK && data != null) {
            BaseCityInfo cityInfo = (BaseCityInfo) data.getSerializableExtra("select_city");
            if (cityInfo == null) {
                return;
            }
            // The old keyword and results belong to the previous city, so both are cleared before
            // the presenter switches.
            searchInput.setText("");
            clearResults();
            getPresenter().updateCity(cityInfo);
            getPresenter().selectCity(cityInfo);
            showTip(cityInfo.showCityName);
            // true here, against false on the first load in onCreateView.
            getPresenter().fetchCityAddresses(cityInfo.cityId, true);
        }
    }

    /** The city has no service: keep it or pick another (SearchDownDialogCallback). */
    public final void showCityNotSupportDialog() {
        DialogBuilder builder = DialogBuilder.createTwoButtons(getString(R.string.city_notsupport),
                getString(R.string.action_iknow), getString(R.string.flight_notsuport_arrive_qiehuan_chengshi));
        // The dialog and its callback are made once; later calls only show it again. The builder
        // above is made on each call but used only the first time.
        if (cityDialog == null) {
            cityDialog = new ChoiceDialogBuilder().createDialog(getActivity(), builder, new SearchDownDialogCallback(this));
        } else {
            cityDialog.show();
        }
    }

    public final AlertDialog getCityDialog() {
        return cityDialog;
    }

    /** Asks before a favourite place is set or replaced. */
    public final void showFavoritesDialog(FavoritesAddressItem item, String title, String content, String caption) {
        DialogBuilder builder = DialogBuilder.createTwoButtons(content, getString(R.string.action_cancel), caption);
        // Unlike the city dialog, a new dialog is built on every call, with the item and texts
        // captured in its callback.
        favoritesDialog = new ChoiceDialogBuilder().createDialog(getActivity(), builder,
                new SearchDownFavoritesDialogCallback(this, item, title, content, caption));
    }

    public final AlertDialog getFavoritesDialog() {
        return favoritesDialog;
    }

    @Override
    public void onDestroyView() {
        // A showing popup is dismissed together with the view it drops down from.
        if (popupHelper != null && popupHelper.isShowing()) {
            popupHelper.dismiss();
        }
        // A null token removes every pending callback and message, so the delayed keyboard task
        // cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /** The common places' answer (request 100) goes on as this page's own; closed unanswered, this page stays. */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // openResult is reached only with data, so an empty answer never pops this page.
        if (data != null) {
            openResult(resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false in both cases; under SearchDownAddressActivity, the activity is first
        // finished with no result.
        if (getActivity() instanceof SearchDownAddressActivity) {
            ((SearchDownAddressActivity) getActivity()).finishWithResult(null);
        }
        return false;
    }

    // AddressPickView

    /**
     * Opened from the dispatch card: the picked place is sent as the running order's destination,
     * with the route from the pick-up point (DestinationRouteCallback); the server's answer comes
     * back through SearchDownModifyDestinationCallback as this page's result.
     */
    @Override
    public void onAddressChosen(String orderId, String startCityName, String endCityName, FavoritesAddressItem item) {
        // The pick-up point comes from the beginlat/beginlon arguments and the destination from
        // item's lat and lon, all parsed from text. The route callback gets the presenter, orderId
        // and item.
        new PilotRouteHelper(getActivity()).requestRoute(Double.parseDouble(getArguments().getString("beginlat")),
                Double.parseDouble(getArguments().getString("beginlon")), Double.parseDouble(item.lat),
                Double.parseDouble(item.lon), new DestinationRouteCallback(getPresenter(), orderId, item));
    }

    @Override
    public void showMessage(String message) {
        // Loading is cleared first, even when the message is empty.
        showLoading(false);
        // isAdded keeps a toast from being shown after the fragment has left its activity.
        if (isAdded() && !TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    public void clearSelection() {
        searchInput.setText("");
        clearResults();
    }

    @Override
    public void showTip(CharSequence tip) {
        cityNameView.setText(tip);
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        // true shows the search-failed view and clears the results; false hides the view with
        // INVISIBLE, which keeps its space.
        if (enabled) {
            clearResults();
            searchFailView.setVisibility(View.VISIBLE);
        } else {
            searchFailView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setListVisible(boolean visible) {
        // visible is written straight into swipeDisabled.
        addressListView.swipeDisabled = visible;
    }

    @Override
    public void showList(ArrayList items, boolean refresh) {
        if (addressAdapter != null) {
            // The adapter is cleared before the new list is set, and its listener is replaced so
            // the callback sees this list's refresh flag.
            addressAdapter.clear();
            addressAdapter.setList(items);
            addressAdapter.listener = new SearchDownFavoritesCallback(this, refresh);
        }
    }

    @Override
    public void showTipRes(int resId) {
        // A tip arriving after the fragment is detached is dropped.
        if (isAdded()) {
            showToast(getString(resId));
        }
    }

    /**
     * Hands the picked place back: to the hosting SearchDownAddressActivity, or as this
     * fragment's result. No data means nothing was picked.
     */
    @Override
    public void openResult(int resultCode, Bundle data) {
        hideSoftInput();
        // Inside SearchDownAddressActivity, data finishes the activity and the fragment is not
        // popped; null data falls through.
        if (data != null && getActivity() instanceof SearchDownAddressActivity) {
            ((SearchDownAddressActivity) getActivity()).finishWithResult(data);
            return;
        }
        // Elsewhere, a result is set only when there is data, and the page pops either way; for
        // example, openResult(RESULT_OK, null) just pops with no result.
        if (data != null) {
            setFragmentResult(resultCode, data);
        }
        popSelf();
    }

    @Override
    public void setCityName(String cityName) {
        ((TextView) view.findViewById(R.id.base_title)).setText(cityName);
    }

    @Override
    public void showHint(String hint) {
        // searchInput is null before onCreateView, so an early hint is dropped.
        if (searchInput != null) {
            searchInput.setHint(hint);
        }
    }

    @Override
    public void setServiceType(String type) {
        // Ignored while the adapter does not exist yet.
        if (addressAdapter != null) {
            addressAdapter.type = type;
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Calls arriving after the fragment is detached do nothing.
        if (isAdded()) {
            super.showLoading(show);
        }
    }

    @Override
    public FavoritesAdapter getCityProvider() {
        return addressAdapter;
    }

    @Override
    public void clearResults() {
        if (addressAdapter != null) {
            addressAdapter.clear();
        }
    }

    @Override
    public void hideKeyboard() {
        if (isAdded()) {
            showToast(getString(R.string.flight_input_search_text));
        }
    }

    @Override
    public String getKeyword() {
        // Trimmed keyword, or empty while the input does not exist yet.
        return searchInput != null ? searchInput.getText().toString().trim() : "";
    }
}
