/*
 * Lists addresses of the selected AddressType, fetched through a request, and narrows them by text
 * search. onCreate binds the views, attaches a text watcher and click listeners built with this
 * activity, and then calls loadAddresses, whose query callback receives the results. The fetched
 * list is held in addresses and replaced through setAddresses, and filterAddresses derives search
 * matches from it. toggleAddressType flips the type and swaps the two button labels, while
 * reloadAddresses fetches again for the current type. ADDRESS_FILTER_RESULT_ORDER_ID is the key
 * that ElectronicOrderActivity reads its order ids from.
 */
package com.lorvalix.biz.mine.invoice.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.invoice.mode.ElectronicAddressEntry;
import com.lorvalix.biz.mine.invoice.request.ElectronicUpDownListRequest;

import java.util.ArrayList;

import com.ixratia.ucar.pilot.R;
import unnamed.ElectronicAddressAdapter;
import unnamed.ElectronicOrderAddressCloseClickListener;
import unnamed.ElectronicOrderAddressFilterClearListener;
import unnamed.ElectronicOrderAddressFilterSearchListener;
import unnamed.ElectronicOrderAddressFilterTextWatcher;
import unnamed.ElectronicOrderAddressQueryCallback;
import unnamed.ElectronicOrderAddressToggleClickListener;
import unnamed.FieldEncryptor;
import unnamed.MapiRequestDispatcher;

public class ElectronicOrderAddressFilterActivity extends BaseActivity {

    /**
     * Full address list from the latest query; filterAddresses searches it and returns it as is
     * when the search text is empty.
     */
    private ArrayList<ElectronicAddressEntry> addresses = new ArrayList<ElectronicAddressEntry>();
    /**
     * Intent extra key for the String array of order ids that ElectronicOrderActivity reads in
     * onActivityResult.
     */
    public final static String ADDRESS_FILTER_RESULT_ORDER_ID = "address_filter_result_order_id";

    /**
     * Two address types with the numeric codes 1 and 2, which loadAddresses passes to the
     * request's setType.
     */
    enum AddressType {
        address_Type_Up(1),
        address_Type_Down(2);

        int mType;

        private AddressType(int type) {
            this.mType = type;
        }

        public int getmType() {
            return mType;
        }
    }

    /**
     * The current type starts as Up, so the first load asks for type 1.
     */
    private AddressType addressType = AddressType.address_Type_Up;
    private EditText searchEdit;
    private ListView mListView;
    private TextView noItemImageText;
    private RelativeLayout noMessageLayout;
    private ElectronicAddressAdapter addressAdapter;
    /**
     * Created during field initialization with this activity, before onCreate runs; onCreate
     * attaches it to searchEdit.
     */
    private TextWatcher searchWatcher = new ElectronicOrderAddressFilterTextWatcher(this);
    private ImageView backButton;
    private TextView upButton, downButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_order_address_filter);

        initTitle(R.string.electronic_orders_address_filter);

        backButton = (ImageView) findViewById(R.id.back_title);
        searchEdit = (EditText) findViewById(R.id.address_search_text);
        upButton = (TextView) findViewById(R.id.up_down_button_one);
        downButton = (TextView) findViewById(R.id.up_down_button_two);
        mListView = (ListView) findViewById(R.id.up_down_location_list);
        noMessageLayout = (RelativeLayout) findViewById(R.id.no_message_layout);
        noItemImageText = (TextView) findViewById(R.id.no_item_image);
        noItemImageText.setText(getResources().getString(R.string.electronic_order_no_item_tips));

        searchEdit.setCompoundDrawablePadding(getResources().getDimensionPixelSize(
                R.dimen.dd_dimen_20px));
        searchEdit.addTextChangedListener(searchWatcher);

        backButton.setOnClickListener(new ElectronicOrderAddressCloseClickListener(this));
        // The two buttons get different listener classes, and toggleAddressType swaps their
        // labels, not their listeners.
        upButton.setOnClickListener(new ElectronicOrderAddressToggleClickListener(this));
        downButton.setOnClickListener(new ElectronicOrderAddressFilterClearListener(this));
        noMessageLayout.setOnClickListener(new ElectronicOrderAddressFilterSearchListener(this));

        addressAdapter = new ElectronicAddressAdapter(this);
        mListView.setAdapter(addressAdapter);
        // The first query runs right away, for the default Up type.
        loadAddresses();
    }

    /**
     * Builds a fresh request on each call, sets its type from addressType (Up gives 1, Down gives
     * 2), and dispatches it; the response goes to the query callback instead of being returned
     * here.
     */
    private void loadAddresses() {
        ElectronicUpDownListRequest request = new ElectronicUpDownListRequest();
        if (addressType.equals(AddressType.address_Type_Up)) {
            request.setType(AddressType.address_Type_Up.getmType());
        } else if (addressType.equals(AddressType.address_Type_Down)) {
            request.setType(AddressType.address_Type_Down.getmType());
        }
        MapiRequestDispatcher.send(this, request, new ElectronicOrderAddressQueryCallback(this));
    }

    public static TextView getUpButton(ElectronicOrderAddressFilterActivity electronicOrderAddressFilterActivity) {
        return electronicOrderAddressFilterActivity.upButton;
    }

    public static EditText getSearchEdit(ElectronicOrderAddressFilterActivity electronicOrderAddressFilterActivity) {
        return electronicOrderAddressFilterActivity.searchEdit;
    }

    /**
     * Replaces the held list reference with the given raw list without copying it, so later
     * changes to that list are seen by filterAddresses.
     */
    public static ArrayList setAddresses(ElectronicOrderAddressFilterActivity electronicOrderAddressFilterActivity, ArrayList addresses) {
        electronicOrderAddressFilterActivity.addresses = addresses;
        return addresses;
    }

    public static void reloadAddresses(ElectronicOrderAddressFilterActivity electronicOrderAddressFilterActivity) {
        electronicOrderAddressFilterActivity.loadAddresses();
    }

    public static TextView getDownButton(ElectronicOrderAddressFilterActivity electronicOrderAddressFilterActivity) {
        return electronicOrderAddressFilterActivity.downButton;
    }

    /**
     * Flips Up to Down or back and swaps the two button labels to match; it does not reload, so
     * fetching for the new type needs a separate reloadAddresses call.
     */
    public static void toggleAddressType(ElectronicOrderAddressFilterActivity electronicOrderAddressFilterActivity) {
        if (electronicOrderAddressFilterActivity.addressType.equals(AddressType.address_Type_Up)) {
            electronicOrderAddressFilterActivity.addressType = AddressType.address_Type_Down;
            electronicOrderAddressFilterActivity.upButton.setText(R.string.electronic_address_filter_btn_down);
            electronicOrderAddressFilterActivity.downButton.setText(R.string.electronic_address_filter_btn_up);
        } else if (electronicOrderAddressFilterActivity.addressType.equals(AddressType.address_Type_Down)) {
            electronicOrderAddressFilterActivity.addressType = AddressType.address_Type_Up;
            electronicOrderAddressFilterActivity.upButton.setText(R.string.electronic_address_filter_btn_up);
            electronicOrderAddressFilterActivity.downButton.setText(R.string.electronic_address_filter_btn_down);
        }
    }

    /**
     * showEmptyView and showListView each leave exactly one of the list and the empty-state layout
     * visible.
     */
    public static void showEmptyView(ElectronicOrderAddressFilterActivity electronicOrderAddressFilterActivity) {
        electronicOrderAddressFilterActivity.mListView.setVisibility(View.GONE);
        electronicOrderAddressFilterActivity.noMessageLayout.setVisibility(View.VISIBLE);
    }

    public static void showListView(ElectronicOrderAddressFilterActivity electronicOrderAddressFilterActivity) {
        electronicOrderAddressFilterActivity.mListView.setVisibility(View.VISIBLE);
        electronicOrderAddressFilterActivity.noMessageLayout.setVisibility(View.GONE);
    }

    /**
     * When FieldEncryptor.isEmpty reports the text empty, the stored list itself is returned, not
     * a copy. Otherwise a new list holds the entries whose address contains the text, matched
     * case-sensitively: with "North Gate" and "South Road", "Gate" yields only the first and
     * "gate" yields none. With non-empty text, a null or empty stored list gives an empty result.
     */
    public static ArrayList filterAddresses(ElectronicOrderAddressFilterActivity electronicOrderAddressFilterActivity, String filterText) {
        ArrayList<ElectronicAddressEntry> addressList = new ArrayList<ElectronicAddressEntry>();
        if(FieldEncryptor.isEmpty(filterText)){
            return electronicOrderAddressFilterActivity.addresses;
        }else {
            if(electronicOrderAddressFilterActivity.addresses != null
                    && electronicOrderAddressFilterActivity.addresses.size() > 0){
                for (ElectronicAddressEntry addressEntry : electronicOrderAddressFilterActivity.addresses) {
                    if(addressEntry.getAddress().contains(filterText)){
                        addressList.add(addressEntry);
                    }
                }
            }
        }
        return addressList;
    }

    public static ElectronicAddressAdapter getAddressAdapter(ElectronicOrderAddressFilterActivity electronicOrderAddressFilterActivity) {
        return electronicOrderAddressFilterActivity.addressAdapter;
    }


}
