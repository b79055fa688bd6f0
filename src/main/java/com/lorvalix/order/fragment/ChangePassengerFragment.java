/*
 * Builds the passenger form from fragment_change_passenger. onCreateView wires the views, prefills
 * name, phone and SMS choice from the passed entry, then asks for the history. The history request
 * goes out with one of two callbacks depending on reload, and showHistory and onPassengerDeleted
 * keep the shared passengers list that selectPassenger indexes. countryCode follows whichever
 * source last filled the phone (the passed entry, a history row or a picked contact) and goes into
 * the result on confirm. Confirm's enabled state comes from isInputValid through updateConfirm,
 * and onClick checks it again before building the result.
 */
package com.lorvalix.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.order.mapi.changepassenger.ObtailPassengerResponse;
import com.lorvalix.order.mapi.changepassenger.ObtainPassengerRequest;

import java.util.ArrayList;

import unnamed.ChangePassengerFocusListenerA;
import unnamed.ChangePassengerFocusListenerB;
import unnamed.ChangePassengerItemClickListener;
import unnamed.ChangePassengerScrollListener;
import unnamed.ChangePassengerTextWatcherA;
import unnamed.ChangePassengerTextWatcherB;
import unnamed.HistoryPassengerAdapter;
import unnamed.MapiRequestDispatcher;
import unnamed.PassengerListCallback;
import unnamed.PassengerListCallbackB;

/**
 * Who rides: type a name and phone, pick a contact, or pick one of the earlier passengers (the
 * history list, where an entry can be deleted). Opened with the current PassengerEntry as
 * "passenger_info"; the confirmed passenger goes to the opener's ResultCallback as an Intent with
 * "select_passenger".
 */
public class ChangePassengerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code for the contacts screen; onActivityResult reads only a result that carries this
     * code.
     */
    public static final int REQUEST_CONTACT = 10164;

    public EditText nameView;
    public EditText phoneView;
    public CheckBox smsCheck;
    public TextView confirmView;
    public ListView historyList;
    public HistoryPassengerAdapter historyAdapter;
    /**
     * The rows of the history list in display order; selectPassenger's positions index this list,
     * and it is handed to the adapter again after each change.
     */
    public ArrayList<PassengerEntry> passengers = new ArrayList<PassengerEntry>();
    /**
     * The entry this page was opened with, or null. Besides the prefill, it supplies
     * messageForDriver to the confirmed result, which this form has no field for.
     */
    private PassengerEntry selected;
    /**
     * Country code of the phone in the field. It is not edited here: it is taken from the opening
     * entry, a history row or a picked contact, and may stay null until confirm.
     */
    private String countryCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_passenger, container, false);
        ((TextView) view.findViewById(R.id.base_title)).setText(R.string.change_passenger_title);
        ImageView back = (ImageView) view.findViewById(R.id.back_title);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        confirmView = (TextView) view.findViewById(R.id.text_btn);
        confirmView.setVisibility(View.VISIBLE);
        confirmView.setText(R.string.action_sure);
        confirmView.setOnClickListener(this);
        view.findViewById(R.id.passenger_contacts).setOnClickListener(this);
        nameView = (EditText) view.findViewById(R.id.passenger_name);
        phoneView = (EditText) view.findViewById(R.id.passenger_phone);
        smsCheck = (CheckBox) view.findViewById(R.id.passenger_sms_check);
        historyList = (ListView) view.findViewById(R.id.passenger_history_list);
        historyAdapter = new HistoryPassengerAdapter(getActivity(), true, this);
        historyList.setAdapter(historyAdapter);
        bindListeners();

        // With no arguments or no passenger_info, the form starts empty and selected stays null.
        selected = getArguments() != null ? (PassengerEntry) getArguments().getSerializable("passenger_info") : null;
        if (selected != null) {
            nameView.setText(selected.name);
            countryCode = selected.countryCode;
            phoneView.setText(selected.phone);
            // Ticked only for the exact string "1"; null or any other value leaves the box
            // unticked.
            smsCheck.setChecked("1".equals(selected.isMessageNotify));
        }
        // Runs before any typing, so an empty or too-short phone starts with confirm disabled.
        updateConfirm();
        // First load, so the non-reload callback is used.
        loadHistory(false);
        return view;
    }

    /** The fields' watchers and the history's listeners (the taxi page has its own). */
    protected void bindListeners() {
        nameView.addTextChangedListener(new ChangePassengerTextWatcherA(this));
        phoneView.addTextChangedListener(new ChangePassengerTextWatcherB(this));
        nameView.setOnFocusChangeListener(new ChangePassengerFocusListenerA(this));
        phoneView.setOnFocusChangeListener(new ChangePassengerFocusListenerB(this));
        historyList.setOnItemClickListener(new ChangePassengerItemClickListener(this));
        historyList.setOnScrollListener(new ChangePassengerScrollListener(this));
    }

    /** Asks for the passenger history; reload is the refresh after a delete. */
    public void loadHistory(boolean reload) {
        if (reload) {
            MapiRequestDispatcher.send(getActivity(), new ObtainPassengerRequest(), new PassengerListCallbackB(this));
        } else {
            MapiRequestDispatcher.send(getActivity(), new ObtainPassengerRequest(), new PassengerListCallback(this));
        }
    }

    public void showHistory(ArrayList<ObtailPassengerResponse> list) {
        // Cleared even when list is null, so a null answer empties and hides the history rather
        // than keeping old rows.
        passengers.clear();
        if (list != null) {
            for (ObtailPassengerResponse item : list) {
                // Only id, name, phone and countryCode are copied; isMessageNotify and
                // messageForDriver are not set here.
                PassengerEntry entry = new PassengerEntry();
                entry.id = item.getId();
                entry.name = item.getName();
                entry.phone = item.getPhone();
                entry.countryCode = item.getCountryCode();
                passengers.add(entry);
            }
        }
        historyAdapter.setPassengers(passengers);
        // Hidden when empty, for example when the server returns no earlier passengers.
        historyList.setVisibility(passengers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void onPassengerDeleted(PassengerEntry entry) {
        // ArrayList.remove drops the first element equal to entry by equals; if none matches, the
        // list is unchanged but is still re-bound.
        passengers.remove(entry);
        historyAdapter.setPassengers(passengers);
        historyList.setVisibility(passengers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** A history row: its name and phone fill the fields. */
    public void selectPassenger(int position) {
        // Ignores a position outside the current list, such as one from a row that is gone.
        if (position < 0 || position >= passengers.size()) {
            return;
        }
        PassengerEntry entry = passengers.get(position);
        historyAdapter.setSelectedIndex(position);
        countryCode = entry.countryCode;
        nameView.setText(entry.name);
        phoneView.setText(entry.phone);
        // Puts the cursor after the filled phone so typing continues at its end.
        phoneView.setSelection(phoneView.getText().length());
    }

    /** Confirm needs a phone number of at least 5 digits (11 for a mainland number). */
    public boolean isInputValid() {
        // Spaces are stripped before counting, and both bounds are inclusive: "12 34" becomes
        // "1234", length 4, and fails, while "12 345" gives length 5 and passes. Only the length
        // is checked, not whether the characters are digits.
        String phone = phoneView.getText().toString().replace(" ", "");
        return phone.length() >= 5 && phone.length() <= 11;
    }

    public void updateConfirm() {
        confirmView.setEnabled(isInputValid());
    }

    public void hideKeyboard() {
        if (getActivity() != null && getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_title) {
            hideKeyboard();
            popSelf();
        } else if (id == R.id.passenger_contacts) {
            Intent intent = new Intent();
            // The contacts screen is started by class name; its answer comes back in
            // onActivityResult under REQUEST_CONTACT.
            intent.setClassName(getActivity(), "com.ixratia.ucar.activity.flight.ContactsSelectActivity");
            startActivityForResult(intent, REQUEST_CONTACT);
        } else if (id == R.id.text_btn) {
            // Rechecked on tap; an invalid phone only shows a toast and nothing is returned.
            if (!isInputValid()) {
                showToast(getString(R.string.flight_input_phone_error));
                return;
            }
            PassengerEntry entry = new PassengerEntry();
            entry.name = nameView.getText().toString().trim();
            entry.phone = phoneView.getText().toString().replace(" ", "");
            entry.isMessageNotify = smsCheck.isChecked() ? "1" : "0";
            // messageForDriver comes only from the opening entry; a history row or a contact does
            // not supply one.
            if (selected != null) {
                entry.messageForDriver = selected.messageForDriver;
            }
            entry.countryCode = countryCode;
            if (TextUtils.isEmpty(entry.countryCode)) {
                // This page picks no country: as on the login page, China's is the default.
                entry.countryCode = "86";
            }
            Intent data = new Intent();
            data.putExtra("select_passenger", entry);
            hideKeyboard();
            popSelf();
            // The page pops itself first, then the callback, if set, gets the Intent; with no
            // callback the choice goes nowhere.
            if (callback != null) {
                callback.onResult(data);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty results are ignored.
        if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK && data != null) {
            PassengerEntry contact = (PassengerEntry) data.getSerializableExtra("passenger_info");
            if (contact != null) {
                nameView.setText(contact.name);
                countryCode = contact.countryCode;
                // A null phone clears the field rather than keeping the old number; spaces are
                // stripped as on confirm.
                phoneView.setText(contact.phone == null ? "" : contact.phone.replace(" ", ""));
            }
        }
    }
}
