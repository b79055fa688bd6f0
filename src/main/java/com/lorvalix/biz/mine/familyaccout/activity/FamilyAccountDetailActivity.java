/*
 * Detail screen for one family account, identified by the familyAccountId extra. It shows the
 * account's name, mobile number, trip count, amount and address-hiding state, along with a trip
 * list wired to DetailListHelper. The helper's hooks switch between the list and the empty layout;
 * onLoadFailure copies a FamilyAccountDetailResponse into detailResponse and into the views. The
 * title-bar button switches between an unbind action and a save action. saveName compares the
 * edited name with detailResponse before sending an EditNameRequest. Static accessors expose
 * private state to listener and callback classes that take this activity.
 */
package com.lorvalix.biz.mine.familyaccout.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshAdapterViewBase;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mapi.BaseListHttpRequest;
import com.lorvalix.biz.mine.familyaccout.mapi.editname.EditNameRequest;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountdetail.FamilyAccountDetailRequest;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountdetail.FamilyAccountDetailResponse;
import com.lorvalix.biz.mine.familyaccout.mapi.unbindfamilyaccout.UnbindRequest;
import com.lorvalix.biz.mine.familyaccout.mapi.unbindfamilyaccout.UnbindResponse;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

import com.ixratia.ucar.pilot.R;
import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.EditNameCallback;
import unnamed.FamilyAccountDetailActionListener;
import unnamed.FamilyAccountDetailCloseListener;
import unnamed.FamilyAccountDetailFocusListener;
import unnamed.FamilyAccountDetailToggleListener;
import unnamed.FamilyAccountUnbindClickListener;
import unnamed.FieldEncryptor;
import unnamed.HideAddressClickListener;
import unnamed.MapiRequestDispatcher;
import unnamed.LengthLimitTextWatcher;
import unnamed.ListPagingHelper;
import unnamed.TripListAdapter;
import unnamed.UnbindCallback;
import unnamed.UnbindResultDialogListener;

public class FamilyAccountDetailActivity extends BaseActivity {
    
    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView tripCountView;
    private TextView amountView;
    private RelativeLayout hideAddressLayout;
    private ImageView hideAddressImage;
    private boolean addressHidden;
    private PullToRefreshSwapeListView listView;
    private TripListAdapter listAdapter;
    private RelativeLayout noItemLayout;

    /**
     * Does nothing until a detail response has been cached, because the comparison needs the
     * stored name. An unchanged name only leaves edit mode: focus and the keyboard go away and the
     * top button returns to unbind.
     */
    public static void saveName(FamilyAccountDetailActivity activity) {
        boolean canSave = false;
        if (activity.detailResponse != null) {
            if (activity.nameEdit.getText().toString().equals(activity.detailResponse.getName())) {
                activity.nameEdit.clearFocus();
                activity.hideInputMethod();
                activity.updateTopButton(false);
            } else {
                // A changed name must have a textLength of at least 2, the same limit used when
                // adding an account. Shorter names show a toast and nothing is sent.
                if (FieldEncryptor.textLength(activity.nameEdit.getText().toString()) < 2) {
                    activity.showToast(activity.getString(R.string.family_account_add_name_tip));
                } else {
                    canSave = true;
                }
                if (canSave) {
                    EditNameRequest request = new EditNameRequest();
                    request.setFamilyAccountId(activity.familyAccountId);
                    request.setName(activity.nameEdit.getText().toString());
                    MapiRequestDispatcher.send(activity.context, request, new EditNameCallback(activity));
                }
            }
        }
    }

    /**
     * Shows the response's message with a single acknowledge button. The listener receives both
     * the activity and the response.
     */
    public static void showUnbindResultDialog(FamilyAccountDetailActivity activity, UnbindResponse response) {
        DialogBuilder dialog = DialogBuilder.createMessage(response.getMessage(), activity.getString(R.string.action_know));
        new ChoiceDialogBuilder().show(activity.context, dialog, new UnbindResultDialogListener(activity, response));
    }

    /**
     * Sends the unbind request for the current account id; the reply goes to UnbindCallback.
     */
    public static void unbind(FamilyAccountDetailActivity activity) {
        UnbindRequest request = new UnbindRequest();
        request.setFamilyAccountId(activity.familyAccountId);
        MapiRequestDispatcher.send(activity.context, request, new UnbindCallback(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_account_detail_layout);

        // Every request from this screen uses this id; it is null if the extra was not supplied.
        familyAccountId = getIntent().getStringExtra("familyAccountId");

        TextView titleTextView = (TextView)findViewById(R.id.base_title);
        titleTextView.setText(getString(R.string.family_account_detail));

        updateTopButton(false);
        findViewById(R.id.back_title).setOnClickListener(new FamilyAccountDetailCloseListener(this));

        nameEdit = (EditText)findViewById(R.id.account_detail_name_id);
        nameEdit.setOnFocusChangeListener(new FamilyAccountDetailFocusListener(this));
        nameEdit.addTextChangedListener(new LengthLimitTextWatcher(nameEdit));
        phoneEdit = (EditText)findViewById(R.id.account_detail_phone_id);
        // The mobile number is shown but cannot be edited; only the name can be changed here.
        phoneEdit.setEnabled(false);
        tripCountView = (TextView)findViewById(R.id.family_account_trip_id);
        amountView = (TextView)findViewById(R.id.family_account_amount_id);
        hideAddressLayout = (RelativeLayout)findViewById(R.id.hide_address_layout_id);
        hideAddressImage = (ImageView)findViewById(R.id.hide_address_image_id);

        listView = (PullToRefreshSwapeListView)findViewById(R.id.pull_refresh_list);
        listAdapter = new TripListAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);
        // Pull gestures are disabled, so the list is not refreshed by pulling.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setScrollingWhileRefreshingEnabled(true);

        FamilyAccountDetailRequest request = new FamilyAccountDetailRequest();
        request.setFamilyAccountId(familyAccountId);

        listHelper = new DetailListHelper(listView, listAdapter, request, FamilyAccountDetailResponse.class);
        listHelper.pageIndex = 2;
        listHelper.setLoading(false);

        noItemLayout = (RelativeLayout)findViewById(R.id.no_item_id);
        noItemLayout.setOnClickListener(new FamilyAccountDetailToggleListener(this));
    }

    /**
     * The same right-hand button serves both modes. Each call replaces its click listener, so only
     * the listener for the latest mode stays active.
     */
    private void updateTopButton(boolean isShowSave) {
        TextView rightButton = (TextView)findViewById(R.id.text_btn);
        rightButton.setVisibility(View.VISIBLE);
        if (isShowSave) {
            rightButton.setText(getString(R.string.action_complete));
            rightButton.setOnClickListener(new FamilyAccountDetailActionListener(this));
        } else {
            rightButton.setText(getString(R.string.family_account_off_related));
            rightButton.setOnClickListener(new FamilyAccountUnbindClickListener(this));
        }
    }

    private DetailListHelper listHelper;
    private String familyAccountId;

    /**
     * Connects the paging base class to this screen's views through its four hooks.
     */
    public final class DetailListHelper extends ListPagingHelper<TripListItemEntry> {

        public DetailListHelper(PullToRefreshAdapterViewBase view, ArrayAdapter<TripListItemEntry> adapter,
                BaseListHttpRequest request, Class objClass) {
            super(view, adapter, request, objClass);
        }

        @Override
        protected final void onLoadStart() {
            listView.setVisibility(View.VISIBLE);
            noItemLayout.setVisibility(View.GONE);
        }

        @Override
        protected final void onLoadSuccess() {
            listView.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected final void onLoadFailure() {
            // The inherited response field is checked with instanceof, so a null response or
            // another type leaves the views and detailResponse untouched.
            if (response instanceof FamilyAccountDetailResponse) {
                // Caching the response here is what lets saveName compare names and send edits.
                detailResponse = (FamilyAccountDetailResponse)response;

                nameEdit.setText(detailResponse.getName());
                phoneEdit.setText(detailResponse.getMobile());

                // Concatenation turns the count into a String, so setText does not treat an
                // integer count as a string resource id.
                tripCountView.setText(detailResponse.getOrderCount() + "");
                amountView.setText(detailResponse.getPayCount());
                // A value of 0 hides the address option. A value of 1 shows it with the close icon
                // and marks the address hidden. A value of 2 shows the open icon and marks the
                // address visible. Any other value leaves the layout state and the flag as they
                // were.
                int visAddr = detailResponse.getVisAddr();
                if (visAddr == 0) {
                    hideAddressLayout.setVisibility(View.GONE);
                } else if (visAddr == 1) {
                    addressHidden = true;
                    hideAddressLayout.setVisibility(View.VISIBLE);
                    hideAddressImage.setImageDrawable(getResources().getDrawable(R.drawable.family_account_hide_address_close));
                } else if (visAddr == 2) {
                    addressHidden = false;
                    hideAddressLayout.setVisibility(View.VISIBLE);
                    hideAddressImage.setImageDrawable(getResources().getDrawable(R.drawable.family_account_hide_address_open));
                }

                // The click listener is attached for every visAddr value, including 0, where the
                // layout is hidden.
                hideAddressImage.setOnClickListener(new HideAddressClickListener(FamilyAccountDetailActivity.this));
            }
        }

        @Override
        protected final void onLoadFinish() {
            showToast(getApplication().getResources().getString(R.string.family_account_show_tip));
        }

    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity. The caller
        // receives RESULT_OK even when nothing changed.
        setResult(RESULT_OK);

        super.onBackPressed();
    }

    /**
     * Null until onLoadFailure stores a response; saveName checks it for null.
     */
    public FamilyAccountDetailResponse detailResponse;

    /**
     * These static accessors give outside listener and callback classes access to private state.
     */
    public static String getFamilyAccountId(FamilyAccountDetailActivity activity) {
        return activity.familyAccountId;
    }

    public static boolean isAddressHidden(FamilyAccountDetailActivity activity) {
        return activity.addressHidden;
    }

    public static void updateTopButton(FamilyAccountDetailActivity activity, boolean isShowSave) {
        activity.updateTopButton(isShowSave);
    }

    public static DetailListHelper getListHelper(FamilyAccountDetailActivity activity) {
        return activity.listHelper;
    }
}
