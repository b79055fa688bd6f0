/*
 * Shows a company's per-order options (car purpose, settle center, cost center, project code and
 * remark) as rows, and lets the user edit each one in a child screen. onCreate reads a
 * CompanyConfig and a company id from the launching intent, then calls refreshOptions to paint the
 * rows. Tapping a row sends that option to UseCarRemarkActivity for the remark, or to
 * CompanyOptionsMngActivity for the others, both started with request code 10522. onActivityResult
 * writes the returned option into the shared companyConfig and repaints the rows. Leaving by the
 * back image or a back press returns the whole companyConfig to the caller with RESULT_OK.
 */
package com.lorvalix.order.companyoptions.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;
import com.lorvalix.order.companyoptions.mode.CompanyOptionInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.AppUtils;

public class CompanyOptionsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Back and title Views
     */
    private ImageView backImage;
    private TextView titleText;

    private RelativeLayout accountCenterLayout;// 结算中心ID
    private RelativeLayout useCarPurposeLayout;// 用车用途
    private RelativeLayout costCenterLayout;// 成本中心ID
    private RelativeLayout projectCodeLayout;// 项目编号
    private RelativeLayout orderRemarkLayout;// 订单备注

    private TextView accountCenterText;
    private TextView useCarPurposeText;
    private TextView costCenterText;
    private TextView projectCodeText;
    private TextView orderRemarkText;

    /**
     * Holds the config that child results are merged into and that returnResult hands back. It is
     * null when the launching intent carried none; then the rows keep their layout state and row
     * clicks are dropped.
     */
    private CompanyConfig companyConfig;
    /**
     * Passed through to CompanyOptionsMngActivity so its list requests are scoped to this company;
     * nothing else here reads it.
     */
    private String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companyoptions);
        backImage = (ImageView) findViewById(R.id.back_title);
        titleText = (TextView) findViewById(R.id.base_title);

        backImage.setImageResource(R.drawable.button_back);
        backImage.setOnClickListener(this);
        titleText.setText(getString(R.string.company_options));

        accountCenterLayout = (RelativeLayout) findViewById(R.id.account_center);
        useCarPurposeLayout = (RelativeLayout) findViewById(R.id.use_car_purpose);
        costCenterLayout = (RelativeLayout) findViewById(R.id.use_cost_center);
        projectCodeLayout = (RelativeLayout) findViewById(R.id.use_project_code);
        orderRemarkLayout = (RelativeLayout) findViewById(R.id.order_remark);

        accountCenterText = (TextView) findViewById(R.id.accountcenter_name_tv);
        useCarPurposeText = (TextView) findViewById(R.id.use_car_purpose_name_tv);
        costCenterText = (TextView) findViewById(R.id.cost_center_tv);
        projectCodeText = (TextView) findViewById(R.id.project_code_tv);
        orderRemarkText = (TextView) findViewById(R.id.order_remark_tv);

        accountCenterLayout.setOnClickListener(this);
        useCarPurposeLayout.setOnClickListener(this);
        costCenterLayout.setOnClickListener(this);
        projectCodeLayout.setOnClickListener(this);
        orderRemarkLayout.setOnClickListener(this);

        // Extras are read only after every row is wired, and refreshOptions runs last because it
        // needs both the views and companyConfig in place.
        if (getIntent() != null) {
            this.companyId = this.getIntent().getStringExtra("companyId");
            this.companyConfig = (CompanyConfig) this.getIntent().getSerializableExtra("companyConfig");
        }
        refreshOptions();
    }

    @Override
    protected int[] setFragmentContainerIds() {
        return new int[]{R.id.base_extra_layout};
    }

    // Option types: 1 car purpose, 2 settle center, 3 cost center, 4 project code, 5 order remark.
    // Show types: 2 shows the value, 3 shows nothing, 1 marks the option as required.
    private void refreshOptions() {
        // Repaints each option the map holds, and leaves all rows untouched when the config or map
        // is null. Map keys are not read: each entry's own option type picks the row, and a row
        // whose option is absent from the map keeps its previous state.
        if (companyConfig == null) {
            return;
        }
        HashMap<Integer, CompanyOptionInfo> companyOptionMap = companyConfig.getOptionMap();
        if (companyOptionMap == null) {
            return;
        }
        Set<Map.Entry<Integer, CompanyOptionInfo>> entrySet = companyOptionMap.entrySet();
        Iterator<Map.Entry<Integer, CompanyOptionInfo>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, CompanyOptionInfo> entry = iterator.next();
            if (entry != null) {
                CompanyOptionInfo companyOptionInfo = entry.getValue();
                // Only the five option-type constants have cases; an entry of any other type is
                // skipped.
                switch (companyOptionInfo.getOptionType()) {
                    case CompanyConfig.OPTION_TYPE_ORDER_PURPOSE:
                        // 是否显示
                        boolean show = companyOptionInfo.isShow();
                        // A row hidden by isShow still gets its text set below, so the text is
                        // current if a later refresh shows the row.
                        useCarPurposeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                        // Reset to gray first because only the required branch sets yellow.
                        // Without this reset, a row painted yellow on an earlier pass would keep
                        // that color after its show type changes.
                        useCarPurposeText.setTextColor(getResources().getColor(R.color.color_999999));
                        // A show type outside the three constants leaves the row's text as it was.
                        if (companyOptionInfo.getOptionShowType() == CompanyConfig.HAS_FILLED) {
                            // Car purpose and remark display the option description, while settle
                            // center, cost center and project code display the option code.
                            useCarPurposeText.setText(companyOptionInfo.getOptionDesc());
                        } else if (companyOptionInfo.getOptionShowType() == CompanyConfig.NON_REQUIRE_FILLED) {
                            useCarPurposeText.setText("");
                        } else if (companyOptionInfo.getOptionShowType() == CompanyConfig.REQUIRE_FILLED) {
                            useCarPurposeText.setText(getResources().getString(R.string.require_filled));
                            useCarPurposeText.setTextColor(getResources().getColor(R.color.base_yellow));
                        }
                        break;
                    case CompanyConfig.OPTION_TYPE_SETTLE_CENTER:
                        show = companyOptionInfo.isShow();
                        accountCenterLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                        accountCenterText.setTextColor(getResources().getColor(R.color.color_999999));
                        if (companyOptionInfo.getOptionShowType() == CompanyConfig.HAS_FILLED) {
                            // Settle center shows the code, not the description.
                            accountCenterText.setText(companyOptionInfo.getOptionCode());
                        } else if (companyOptionInfo.getOptionShowType() == CompanyConfig.NON_REQUIRE_FILLED) {
                            accountCenterText.setText("");
                        } else if (companyOptionInfo.getOptionShowType() == CompanyConfig.REQUIRE_FILLED) {
                            accountCenterText.setText(getResources().getString(R.string.require_filled));
                            accountCenterText.setTextColor(getResources().getColor(R.color.base_yellow));
                        }
                        break;
                    case CompanyConfig.OPTION_TYPE_COST_CENTER:
                        show = companyOptionInfo.isShow();
                        costCenterLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                        costCenterText.setTextColor(getResources().getColor(R.color.color_999999));
                        if (companyOptionInfo.getOptionShowType() == CompanyConfig.HAS_FILLED) {
                            costCenterText.setText(companyOptionInfo.getOptionCode());
                        } else if (companyOptionInfo.getOptionShowType() == CompanyConfig.NON_REQUIRE_FILLED) {
                            costCenterText.setText("");
                        } else if (companyOptionInfo.getOptionShowType() == CompanyConfig.REQUIRE_FILLED) {
                            costCenterText.setText(getResources().getString(R.string.require_filled));
                            costCenterText.setTextColor(getResources().getColor(R.color.base_yellow));
                        }
                        break;
                    case CompanyConfig.OPTION_TYPE_PROJECT_CODE:
                        show = companyOptionInfo.isShow();
                        projectCodeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                        projectCodeText.setTextColor(getResources().getColor(R.color.color_999999));
                        if (companyOptionInfo.getOptionShowType() == CompanyConfig.HAS_FILLED) {
                            projectCodeText.setText(companyOptionInfo.getOptionCode());
                        } else if (companyOptionInfo.getOptionShowType() == CompanyConfig.NON_REQUIRE_FILLED) {
                            projectCodeText.setText("");
                        } else if (companyOptionInfo.getOptionShowType() == CompanyConfig.REQUIRE_FILLED) {
                            projectCodeText.setText(getResources().getString(R.string.require_filled));
                            projectCodeText.setTextColor(getResources().getColor(R.color.base_yellow));
                        }
                        break;
                    case CompanyConfig.OPTION_TYPE_REMARK:
                        show = companyOptionInfo.isShow();
                        orderRemarkLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                        orderRemarkText.setTextColor(getResources().getColor(R.color.color_999999));
                        if (companyOptionInfo.getOptionShowType() == CompanyConfig.HAS_FILLED) {
                            orderRemarkText.setText(companyOptionInfo.getOptionDesc());
                        } else if (companyOptionInfo.getOptionShowType() == CompanyConfig.NON_REQUIRE_FILLED) {
                            orderRemarkText.setText("");
                        } else if (companyOptionInfo.getOptionShowType() == CompanyConfig.REQUIRE_FILLED) {
                            orderRemarkText.setText(getResources().getString(R.string.require_filled));
                            orderRemarkText.setTextColor(getResources().getColor(R.color.base_yellow));
                        }
                        break;
                }
            }
        }
    }

    private void returnResult() {
        // Replies with RESULT_OK on every exit path and then finishes, even when nothing was
        // edited or companyConfig is null.
        Intent data = new Intent();
        data.putExtra("companyConfig", this.companyConfig);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // Without a config the option rows have nothing to open; only back is handled.
        if (companyConfig == null && view.getId() != R.id.back_title) {
            return;
        }
        // Each row passes a fixed number to companyConfig.getOptionInfo. The numbers follow the
        // option-type order listed above refreshOptions; for example, the cost center row passes
        // 3.
        switch (view.getId()) {
            case R.id.back_title:
                returnResult();
                break;
            case R.id.use_car_purpose:
                openOptionPage(companyConfig.getOptionInfo(1));
                break;
            case R.id.account_center:
                openOptionPage(companyConfig.getOptionInfo(2));
                break;
            case R.id.use_cost_center:
                openOptionPage(companyConfig.getOptionInfo(3));
                break;
            case R.id.use_project_code:
                openOptionPage(companyConfig.getOptionInfo(4));
                break;
            case R.id.order_remark:
                openOptionPage(companyConfig.getOptionInfo(5));
                break;
        }
    }

    private void openOptionPage(CompanyOptionInfo companyOptionInfo) {
        // Only the remark option goes to UseCarRemarkActivity, under the extra "remark" and
        // without the company id. Every other type goes to CompanyOptionsMngActivity, which also
        // gets companyId for its requests. Both children reply under the key "companyOption", so
        // one handler in onActivityResult serves both.
        Intent intentAction = new Intent();
        if (companyOptionInfo.getOptionType() == CompanyConfig.OPTION_TYPE_REMARK) {
            intentAction.setClass(this, UseCarRemarkActivity.class);
            intentAction.putExtra("remark", companyOptionInfo);
        } else {
            intentAction.setClass(this, CompanyOptionsMngActivity.class);
            intentAction.putExtra("companyOption", companyOptionInfo);
            intentAction.putExtra("companyId", companyId);
        }
        startActivityForResult(intentAction, 10522);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK replies to 10522 are merged. The list page's back image replies RESULT_OK with
        // no intent, which the null check skips. The remark page's back finishes without
        // setResult, so it arrives as RESULT_CANCELED. In both cases the option keeps its earlier
        // value.
        if (resultCode == RESULT_OK && requestCode == 10522) {
            if (data != null) {
                CompanyOptionInfo companyOptionInfo = (CompanyOptionInfo) data.getSerializableExtra("companyOption");
                // companyConfig is not null here, because row clicks that would start a child are
                // blocked when it is null. The option is handed over before the repaint since
                // refreshOptions reads only from companyConfig.
                companyConfig.setOptionInfo(companyOptionInfo);
                refreshOptions();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back press ends this screen only when deliverBackPressed returns false; it then
        // returns the config the same way the back image does.
        if (!deliverBackPressed()) {
            returnResult();
        }
    }
}
