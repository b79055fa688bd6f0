/*
 * Screen that shows the message passed as the addSucMsg extra and wires the title-bar buttons and
 * the tell-him button to listener classes that receive this activity. The done text button and the
 * back arrow get different listener classes, so changing one does not affect the other.
 */
package com.lorvalix.biz.mine.familyaccout.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;

import com.ixratia.ucar.pilot.R;
import unnamed.FamilyAccountAddSucCloseListener;
import unnamed.FamilyAccountAddSucDoneListener;
import unnamed.FamilyAccountShareClickListener;

public class FamilyAccountAddSucActivity extends BaseActivity {
    private RelativeLayout tellHimButton;
    private TextView successMsgView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_account_suc_layout);
        // Both extras are read before any view uses them; either may be null if the launcher did
        // not supply it.
        addSuccessMsg = getIntent().getStringExtra("addSucMsg");
        address = getIntent().getStringExtra("address");

        TextView titleTextView = (TextView)findViewById(R.id.base_title);
        titleTextView.setText(getString(R.string.family_account_open_for_him));
        TextView doneTextView = (TextView)findViewById(R.id.text_btn);
        doneTextView.setVisibility(View.VISIBLE);
        doneTextView.setText(getString(R.string.action_complete));
        doneTextView.setOnClickListener(new FamilyAccountAddSucCloseListener(this));
        findViewById(R.id.back_title).setOnClickListener(new FamilyAccountAddSucDoneListener(this));

        tellHimButton = (RelativeLayout)findViewById(R.id.tell_him_button_id);
        tellHimButton.setOnClickListener(new FamilyAccountShareClickListener(this));
        successMsgView = (TextView)findViewById(R.id.add_success_msg_id);
        // A null message leaves the view empty, since TextView shows null text as empty.
        successMsgView.setText(addSuccessMsg);
    }

    private String addSuccessMsg;
    public String address;

}
