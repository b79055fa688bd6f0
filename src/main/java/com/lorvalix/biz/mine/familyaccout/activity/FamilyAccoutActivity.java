/*
 * Family account entry screen. onCreate requests the first page of accounts (offset 0, limit 15).
 * showAccountFragment later shows an intro fragment when familyAccount reports an empty list and a
 * list fragment otherwise, and it shows the top add button only for a non-empty list. A RESULT_OK
 * for request 10102 or 10103 sends the same first-page request again.
 */
package com.lorvalix.biz.mine.familyaccout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutIntroFragment;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutListFragment;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccount;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccountListRequest;

import com.ixratia.ucar.pilot.R;
import unnamed.FamilyAccountListAddListener;
import unnamed.FamilyAccountListCallback;
import unnamed.FamilyAccountListCloseListener;
import unnamed.MapiRequestDispatcher;

public class FamilyAccoutActivity extends BaseActivity {

    public static void showAccountFragment(FamilyAccoutActivity activity) {
        if (activity.familyAccount != null) {
            boolean isEmpty = activity.familyAccount.getIsEmptyAccountList();
            TextView rightButton = (TextView)activity.findViewById(R.id.text_btn);
            if (!isEmpty) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(activity.getString(R.string.family_account_open_for_him));
                rightButton.setOnClickListener(new FamilyAccountListAddListener(activity));
            } else {
                rightButton.setVisibility(View.GONE);
                // Clearing the listener means the hidden button cannot still trigger the add
                // action.
                rightButton.setOnClickListener(null);
            }
            boolean showIntro = activity.familyAccount.getIsEmptyAccountList();
            try {
                // The fragment swap is skipped if the activity is finishing.
                // commitAllowingStateLoss lets the swap go ahead after state has been saved, where
                // a plain commit would throw.
                if (!activity.isFinishing()) {
                    FragmentTransaction transaction = activity.manager.beginTransaction();
                    BaseFragment fragment = showIntro ? FamilyAccoutIntroFragment.newInstance()
                            : FamilyAccoutListFragment.newInstance();
                    transaction.replace(R.id.base_content_layout, fragment).commitAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_family_account_layout);

        TextView titleTextView = (TextView)findViewById(R.id.base_title);
        titleTextView.setText(getString(R.string.family_account));
        findViewById(R.id.back_title).setOnClickListener(new FamilyAccountListCloseListener(this));

        loadAccountList();
    }

    private void loadAccountList() {
        FamilyAccountListRequest request = new FamilyAccountListRequest();
        // Each reload starts again from the first page rather than appending to the list.
        request.setOffset(0);
        request.setLimit(15);

        MapiRequestDispatcher.send(context, request, new FamilyAccountListCallback(this));
    }

    @Override
    /**   
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */ 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
     
        if (requestCode == 10102 && resultCode == RESULT_OK) {
            loadAccountList();
        } else if (requestCode == 10103 && resultCode == RESULT_OK) {
            loadAccountList();
        }
    }

    /**
     * Read by showAccountFragment and getFamilyAccount; while it is null, showAccountFragment does
     * nothing.
     */
    public FamilyAccount familyAccount;

    public static FamilyAccount getFamilyAccount(FamilyAccoutActivity activity) {
        return activity.familyAccount;
    }
}
