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
import unnamed.AppResources;
import unnamed.AppUtils;
import unnamed.CompanyAccountAdapter;
import unnamed.JoinPoint;
import unnamed.JoinPointFactory;
import unnamed.TraceAspect;

public class AccountManagement extends BaseActivity implements View.OnClickListener {

    private ArrayList<CompanyAccount> accounts;
    private CompanyAccountAdapter companyAdapter;
    private ListView companyListView;
    public UpdateDefaultAccountRequest updateDefaultAccountRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutRes.activity_account_management_layout);

        accounts = new ArrayList<>();
        initTitle(AppResources.StringRes.account_management);

        if (getIntent() != null) {
            // getSerializableExtra returns null when "accountList" is absent, so accounts can be
            // null after this line.
            accounts = (ArrayList<CompanyAccount>) getIntent().getSerializableExtra("accountList");
        }

        companyListView = (ListView) findViewById(AppResources.IdRes2.company_list);
        ImageView btnDetail = (ImageView) findViewById(AppResources.IdRes2.back_title);
        btnDetail.setVisibility(View.VISIBLE);
        btnDetail.setOnClickListener(this);
        companyAdapter = new CompanyAccountAdapter(context);

        companyListView.setAdapter(companyAdapter);
        companyListView.setOnItemClickListener(new AccountItemClickListener(this));

        // The adapter gets items only when there are at least two accounts. With zero or one
        // account, or a null list, the list stays empty.
        if (accounts != null && accounts.size() > 1) {
            companyAdapter.setItems(accounts);
        }
    }

    /**
     * Describes onClick for the trace aspect. It is built once per class.
     */
    private static final JoinPoint.AspectJStaticPart onClickJoinPoint;

    static {
        JoinPointFactory factory = new JoinPointFactory(
                "AccountManagement.java", AccountManagement.class);
        onClickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1",
                "onClick",
                "com.lorvalix.biz.mine.more.activity.AccountManagement",
                "android.view.View", "v", "", "void"), 101);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickJoinPoint, this, this, view);
        try {
            // In debug mode every click is ignored, but the finally block still records it.
            if (AppUtils.isDebugMode()) {
                return;
            }

            if (view.getId() == AppResources.IdRes2.back_title) {
                finish();
            }
        } finally {
            // Runs on every path, including the early return, so each click is tracked exactly
            // once.
            TraceAspect.getInstance();
            TraceAspect.trackClick(joinPoint);
        }
    }


    public static CompanyAccountAdapter getCompanyAdapter(AccountManagement accountManagement) {
        return accountManagement.companyAdapter;
    }
}
