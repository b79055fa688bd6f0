/*
 * Company-member version of the credit-card screen, driven by a lazily created
 * CompanyInfoPresenter. onCreate reads the member info and company id from the intent and gives
 * the id to the presenter. It then either builds the views from member info already at hand or
 * requests that info from the server, with CompanyInfoCallback receiving the reply. A CompanyEvent
 * on the main thread closes the screen.
 */
package com.lorvalix.biz.mine.company.activity;

import android.os.Bundle;

import com.lorvalix.biz.mine.company.mode.CompanyMemInfo;
import com.lorvalix.biz.mine.company.request.CompanyMemInfoRequest;
import com.lorvalix.biz.mine.wallet.activity.CreditcardActivity;

import com.ixratia.ucar.pilot.R;
import unnamed.CompanyEvent;
import unnamed.CompanyInfoCallback;
import unnamed.CompanyInfoPresenter;
import unnamed.MapiRequestDispatcher;
import unnamed.WalletBasePresenter;
import unnamed.WalletView;

/**
 *企业用户添加信用卡页面
 */
public class EnterpriseCreditCardActivity extends CreditcardActivity<CompanyInfoPresenter> {

    // 从上一个页面跳转过来时传入的参数
    private CompanyMemInfo companyMemInfo;
    /**
     * The empty default is overwritten in onCreate by getStringExtra, which returns null when the
     * extra is missing.
     */
    private String companyId = "";

    @Override
    public final WalletBasePresenter getPresenter() {
        // Returns the same lazily created presenter, whether the base class calls it before or
        // after onCreate.
        return getOrCreatePresenter();
    }

    //presenter
    private CompanyInfoPresenter presenter = null;

    private CompanyInfoPresenter getOrCreatePresenter() {
        if (null == presenter) {
            presenter = new CompanyInfoPresenter(this);
            // Setting view to this makes the presenter's getView return this activity, and
            // getCompanyInfo is read through it.
            presenter.view = this;
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置标题
        initTitle(R.string.myuser_entcreatecred_title);

        if (getIntent() != null) {
            companyMemInfo = (CompanyMemInfo) getIntent().getSerializableExtra("companyMemInfo");
            companyId = getIntent().getStringExtra("companyId");
        }

        getOrCreatePresenter().companyId = companyId;

        CompanyInfoPresenter presenter = getOrCreatePresenter();
        if (presenter.isViewAttached()) {
            // The view is this activity, so this reads back the companyMemInfo taken from the
            // intent extra.
            presenter.companyMemInfo = ((WalletView) presenter.getView()).getCompanyInfo();
        }
        // 没有传入成员信息时从服务端获取
        if (presenter.companyMemInfo == null) {
            // Sent only when no member info came with the intent; the callback gets the presenter
            // so it can fill it in from the reply.
            CompanyMemInfoRequest request = new CompanyMemInfoRequest();
            request.setCompanyId(presenter.companyId);
            MapiRequestDispatcher.send(presenter.context, request, new CompanyInfoCallback(presenter));
        } else {
            // The views are built at once here only because the member info is already known.
            presenter.createViews();
        }
    }

    /**
     * 企业专用：event事件处理
     *
     * @param event
     */
    @Override
    public void onEventMainThread(CompanyEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    public final CompanyMemInfo getCompanyInfo() {
        // Returns null when the intent carried no companyMemInfo extra, which sends onCreate down
        // the server-request path.
        return companyMemInfo;
    }
}
