/*
 * Screen for opening a family account for another person. It collects a name and an 11-character
 * phone number, either typed or picked from a contacts screen, and sends them as an
 * AddFamilyAccountRequest. Two text watchers recompute whether the commit button is enabled after
 * every edit of either field, and the commit click checks the limits again before sending. The
 * protocol link opens MyUserShareActivity with the URL passed in the launching intent. In
 * onActivityResult, a picked contact fills both fields, and request 10104 returning OK closes this
 * screen with OK.
 */
package com.lorvalix.biz.mine.familyaccout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.biz.mine.familyaccout.mapi.addfamilyaccount.AddFamilyAccountRequest;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;

import unnamed.AddFamilyAccountCallback;
import com.ixratia.ucar.pilot.R;
import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.FamilyAccountAddCloseListener;
import unnamed.FamilyAccountAddDialogListener;
import unnamed.FieldEncryptor;
import unnamed.MapiRequestDispatcher;
import unnamed.LengthLimitTextWatcher;

public class FamilyAccountAddActivity extends BaseActivity implements View.OnClickListener {
    private EditText accountNameEdit;
    private EditText phoneEdit;

    /**
     * Watches the phone field. The two empty callbacks are required by TextWatcher; only
     * afterTextChanged has any effect.
     */
    public final class PhoneWatcher implements TextWatcher {
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Both fields are checked, not just the phone, because either one can make the form
            // invalid. For example, if textLength gives 2 for the name and the phone has 10
            // characters, the button stays disabled; typing an 11th character enables it.
            if (FieldEncryptor.textLength(getAccountName()) >= 2 && FieldEncryptor.textLength(getPhone()) == 11) {
                commitButton.setEnabled(true);
            } else {
                commitButton.setEnabled(false);
            }
        }
    }

    /**
     * Watches the name field. It extends LengthLimitTextWatcher, so the inherited handlers still
     * run, and it adds the same enable check as PhoneWatcher after them.
     */
    public final class NameWatcher extends LengthLimitTextWatcher {
        public NameWatcher(EditText editText) {
            super(editText);
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);

        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);

        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Calling super first lets the inherited handling finish before the field text is read
            // for the button check.
            super.afterTextChanged(s);

            // This must stay in step with the condition in PhoneWatcher, otherwise the button
            // state would depend on which field was edited last.
            if (FieldEncryptor.textLength(getAccountName()) >= 2 && FieldEncryptor.textLength(getPhone()) == 11) {
                commitButton.setEnabled(true);
            } else {
                commitButton.setEnabled(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_account_layout);

        // May be null if the launcher did not pass it; it is only forwarded to the protocol
        // screen.
        familyAccountProtocolUrl = getIntent().getStringExtra("familyAccountProtocolUrl");

        accountNameEdit = (EditText)findViewById(R.id.account_name_id);
        phoneEdit = (EditText)findViewById(R.id.account_phone_id);
        addressLayout = (RelativeLayout)findViewById(R.id.address_layout);
        commitButton = (RelativeLayout)findViewById(R.id.open_commit_button_id);
        protocolText = (TextView)findViewById(R.id.family_account_protocol_id);

        addressLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // Starts disabled because both fields are empty; the watchers enable it once both limits
        // are met.
        commitButton.setEnabled(false);
        protocolText.setOnClickListener(this);

        accountNameEdit.addTextChangedListener(new NameWatcher(accountNameEdit));
        phoneEdit.addTextChangedListener(new PhoneWatcher());

        findViewById(R.id.back_title).setOnClickListener(new FamilyAccountAddCloseListener(this));

        TextView titleTextView = (TextView)findViewById(R.id.base_title);
        titleTextView.setText(getString(R.string.family_account_open_for_him));
    }

    private String getAccountName() {
        return accountNameEdit.getText().toString();
    }

    private String getPhone() {
        return phoneEdit.getText().toString();
    }

    /**
     * Static so callers outside the activity can show a one-button message dialog. The dialog
     * listener is given the activity to act on.
     */
    public static void showAddResultDialog(FamilyAccountAddActivity activity, String message) {
        DialogBuilder dialog = DialogBuilder.createMessage(message, activity.getString(R.string.action_sure));
        new ChoiceDialogBuilder().show(activity.context, dialog, new FamilyAccountAddDialogListener(activity));
    }

    private RelativeLayout addressLayout;
    private RelativeLayout commitButton;
    private TextView protocolText;

    private String familyAccountProtocolUrl;

    @Override
    /**   
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */ 
    public void onClick(View v) {
        
        if (v.getId() == R.id.address_layout) {
            accountNameEdit.clearFocus();
            phoneEdit.clearFocus();

            Intent intent = new Intent();
            // The contacts screen is started by class name string, so a renamed or missing class
            // fails only at runtime, when startActivityForResult is called.
            intent.setClassName(context, "com.ixratia.ucar.activity.flight.ContactsSelectActivity");
            intent.putExtra("title", context.getString(R.string.family_account_open_for_him));
            // Request code 10164 is matched in onActivityResult to read the picked contact.
            startActivityForResult(intent, 10164);
        } else if (v.getId() == R.id.open_commit_button_id) {
            // Repeats the watcher checks so that a click shows a toast naming the first failing
            // field. The name is checked before the phone.
            boolean canSubmit = false;
            if (FieldEncryptor.textLength(getAccountName()) < 2) {
                showToast(getString(R.string.family_account_add_name_tip));
            } else if (getPhone().length() != 11) {
                showToast(getString(R.string.family_account_add_phone_tip));
            } else {
                canSubmit = true;
            }

            if (canSubmit) {
                AddFamilyAccountRequest request = new AddFamilyAccountRequest();
                request.setAuthorizedMemberMobile(getPhone());
                request.setAuthorizedMemberName(getAccountName());

                // AddFamilyAccountCallback receives this activity and handles the reply.
                MapiRequestDispatcher.send(context, request, new AddFamilyAccountCallback(this));
            }

        } else if (v.getId() == R.id.family_account_protocol_id) {
            Intent intent = new Intent(context, MyUserShareActivity.class);
            intent.putExtra("forwardurl", familyAccountProtocolUrl);
            intent.putExtra("title", getString(R.string.family_account_protocol_title));
            startActivity(intent);
        }
    }

    @Override
    /**   
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */ 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both conditions are required: a cancelled pick returns another result code and leaves
        // the fields unchanged.
        if (requestCode == 10164 && resultCode == RESULT_OK) {
            PassengerEntry contact = (PassengerEntry)data.getSerializableExtra("passenger_info");
            // Setting the text fires the watchers, so the commit button is re-evaluated for the
            // picked contact.
            accountNameEdit.setText(contact.name);
            phoneEdit.setText(contact.phone);
        } else if (requestCode == 10104 && resultCode == RESULT_OK) {
            // The result is set before finish so that this screen's caller also receives OK.
            this.setResult(RESULT_OK);
            finish();
        }
    }
}
