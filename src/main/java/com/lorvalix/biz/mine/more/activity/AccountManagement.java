/*
 * Shows the CompanyAccount list passed in the "accountList" intent extra in a ListView backed by
 * CompanyAccountAdapter. Item clicks go to an AccountItemClickListener built with this activity,
 * which can reach the private adapter through the static getCompanyAdapter. The back icon finishes
 * the activity, and every onClick call is reported to ClickTrackAspect through a JoinPoint.
 */
package com.lorvalix.biz.mine.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;
import com.lorvalix.biz.mine.more.mapi.getaccount.UpdateDefaultAccountRequest;

import java.util.ArrayList;

import unnamed.AccountItemClickListener;
import com.ixratia.ucar.pilot.R;
import unnamed.AppUtils;
import unnamed.CompanyAccountAdapter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ClickTrackAspect;

public class AccountManagement extends BaseActivity implements View.OnClickListener {

    private ArrayList<CompanyAccount> accounts;
    private CompanyAccountAdapter companyAdapter;
    private ListView companyListView;
    public UpdateDefaultAccountRequest updateDefaultAccountRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_management_layout);

        accounts = new ArrayList<>();
        initTitle(R.string.account_management);

        if (getIntent() != null) {
            // Replaces the empty list created above. If the extra is absent, getSerializableExtra
            // returns null, which the check before setItems handles.
            accounts = (ArrayList<CompanyAccount>) getIntent().getSerializableExtra("accountList");
        }

        companyListView = (ListView) findViewById(R.id.company_list);
        ImageView btnDetail = (ImageView) findViewById(R.id.back_title);
        btnDetail.setVisibility(View.VISIBLE);
        btnDetail.setOnClickListener(this);
        companyAdapter = new CompanyAccountAdapter(context);

        companyListView.setAdapter(companyAdapter);
        companyListView.setOnItemClickListener(new AccountItemClickListener(this));

        // The adapter gets items only when there is at least one account. With zero accounts,
        // or a null list, the list stays empty.
        if (accounts != null && accounts.size() > 0) {
            companyAdapter.setItems(accounts);
        }
    }

    /**
     * Static description of the onClick(View) method, built once when the class loads and combined
     * in onClick with each call's target and view.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory(
                "AccountManagement.java", AccountManagement.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.lorvalix.biz.mine.more.activity.AccountManagement",
                "android.view.View", "v", "", "void"), 101);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // When AppUtils.isDebugMode() is true the click does nothing, but the finally block
            // still passes the JoinPoint to trackClick.
            if (AppUtils.isDebugMode()) {
                return;
            }

            if (view.getId() == R.id.back_title) {
                finish();
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }


    /**
     * Static accessor that lets other classes reach the private adapter of a given
     * AccountManagement instance.
     */
    public static CompanyAccountAdapter getCompanyAdapter(AccountManagement accountManagement) {
        return accountManagement.companyAdapter;
    }
}
