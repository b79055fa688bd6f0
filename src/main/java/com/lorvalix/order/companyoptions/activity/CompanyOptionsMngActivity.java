/*
 * Lists the selectable values for one company option (car purpose, settle center, cost center or
 * project code) and returns the chosen, cleared or unchanged option to the caller. onCreate reads
 * the option and company id from the intent, titles the screen by option type, prefills the search
 * box with the current value and requests page 1 through fetchOptions. loadMoreOptions requests
 * further pages of 100, whose page number comes from the adapter's row count. Replies and input
 * are handled by listener and callback objects built with this activity. The public static helpers
 * give code outside the class access to its private fields and views, and sendOptionResult puts
 * the option under "companyOption" for the caller.
 */
package com.lorvalix.order.companyoptions.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.order.companyoptions.mapi.CarPurpose.CarPurposeRequest;
import com.lorvalix.order.companyoptions.mapi.CostCenter.CostCenterRequest;
import com.lorvalix.order.companyoptions.mapi.ProjectNum.ProjectNumRequest;
import com.lorvalix.order.companyoptions.mapi.SettleCenter.SettleCenterRequest;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;
import com.lorvalix.order.companyoptions.mode.CompanyOptionInfo;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.CarPurposeCallback;
import unnamed.CarPurposeCallbackWithFlag;
import unnamed.CompanyOptionsEditorActionListener;
import unnamed.CompanyOptionsItemClickListener;
import unnamed.CompanyOptionsKeyListener;
import unnamed.CompanyOptionsScrollListener;
import unnamed.CompanyOptionsTextWatcher;
import unnamed.CostCenterCallback;
import unnamed.CostCenterCallbackWithFlag;
import unnamed.MapiRequestDispatcher;
import unnamed.OptionAdapter;
import unnamed.ProjectNumCallback;
import unnamed.ProjectNumCallbackWithFlag;
import unnamed.SettleCenterCallback;
import unnamed.SettleCenterCallbackWithFlag;

public class CompanyOptionsMngActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Back and title Views
     */
    private ImageView backImage;
    private TextView titleText;
    private TextView nonUseButton;

    private View loadingView;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    private ImageView emptyImage;

    private ListView optionListView = null;// 选项列表
    private EditText searchEditText;
    private Button clearButton;

    /**
     * This flag is read and set only through isLoading and setLoading; no method of this class
     * tests it directly.
     */
    private boolean loading = false;

    /**
     * Created by the first non-empty showOptionList, so it stays null until some reply has rows;
     * getNextPageNo reads its count.
     */
    private OptionAdapter optionAdapter;

    /**
     * The option being edited, taken from the intent and changed in place by the buttons. onCreate
     * reads its type at once, so it must be non-null.
     */
    private CompanyOptionInfo optionInfo;

    /**
     * Sent with every request; onCreate replaces the empty default whenever an intent is present.
     */
    private String companyId = "";

    public static EditText getSearchEditText(CompanyOptionsMngActivity activity) {
        return activity.searchEditText;
    }

    public static void startFetchOptions(CompanyOptionsMngActivity activity, boolean isShowLoading) {
        activity.fetchOptions(isShowLoading);
    }

    public static Button getClearButton(CompanyOptionsMngActivity activity) {
        return activity.clearButton;
    }

    /**
     * Stores the flag and returns the same value, so a caller can set it and test it in one
     * expression.
     */
    public static boolean setLoading(CompanyOptionsMngActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }

    public static CompanyOptionInfo getOptionInfo(CompanyOptionsMngActivity activity) {
        return activity.optionInfo;
    }

    /**
     * Hides the list and shows the empty panel with the no-search-result text and image.
     * fetchOptions makes the list visible again before its next request.
     */
    public static void showNoSearchResult(CompanyOptionsMngActivity activity) {
        activity.optionListView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.emptyText.setText(R.string.no_search_result);
        activity.emptyImage.setImageResource(R.drawable.no_search_result);
    }

    public static ListView getOptionListView(CompanyOptionsMngActivity activity) {
        return activity.optionListView;
    }

    public static OptionAdapter getOptionAdapter(CompanyOptionsMngActivity activity) {
        return activity.optionAdapter;
    }

    public static boolean isLoading(CompanyOptionsMngActivity activity) {
        return activity.loading;
    }

    public static View getLoadingView(CompanyOptionsMngActivity activity) {
        return activity.loadingView;
    }

    // Requests the next page of options for the current option type.
    public static void loadMoreOptions(CompanyOptionsMngActivity activity) {
        // Filters match fetchOptions: the description is used as the name for car purpose, and the
        // code for the other types, so later pages continue the same search. Only the page number
        // differs, and the plain callbacks carry no loading flag. The page size of 100 must equal
        // the divisor in getNextPageNo.
        if (activity.optionInfo.getOptionType() == CompanyConfig.OPTION_TYPE_SETTLE_CENTER) {
            SettleCenterRequest request = new SettleCenterRequest();
            request.setCompanyId(activity.companyId);
            request.setCode(activity.optionInfo.getOptionCode());
            request.setPageNo(activity.getNextPageNo());
            request.setPageSize(100);
            MapiRequestDispatcher.send(activity.context, request, new SettleCenterCallback(activity));
        } else if (activity.optionInfo.getOptionType() == CompanyConfig.OPTION_TYPE_ORDER_PURPOSE) {
            CarPurposeRequest request = new CarPurposeRequest();
            request.setCompanyId(activity.companyId);
            request.setName(activity.optionInfo.getOptionDesc());
            request.setPageNo(activity.getNextPageNo());
            request.setPageSize(100);
            MapiRequestDispatcher.send(activity.context, request, new CarPurposeCallback(activity));
        } else if (activity.optionInfo.getOptionType() == CompanyConfig.OPTION_TYPE_COST_CENTER) {
            CostCenterRequest request = new CostCenterRequest();
            request.setCompanyId(activity.companyId);
            request.setCode(activity.optionInfo.getOptionCode());
            request.setPageSize(100);
            request.setPageNo(activity.getNextPageNo());
            // Cost center and project code requests also set createOrderFlag to 1; settle center
            // and car purpose requests do not.
            request.setCreateOrderFlag(1);
            MapiRequestDispatcher.send(activity.context, request, new CostCenterCallback(activity));
        } else if (activity.optionInfo.getOptionType() == CompanyConfig.OPTION_TYPE_PROJECT_CODE) {
            ProjectNumRequest request = new ProjectNumRequest();
            request.setCompanyId(activity.companyId);
            request.setCode(activity.optionInfo.getOptionCode());
            request.setPageNo(activity.getNextPageNo());
            request.setPageSize(100);
            request.setCreateOrderFlag(1);
            MapiRequestDispatcher.send(activity.context, request, new ProjectNumCallback(activity));
        }
    }

    public static void deliverOptionResult(CompanyOptionsMngActivity activity) {
        activity.sendOptionResult();
    }

    public static RelativeLayout getEmptyLayout(CompanyOptionsMngActivity activity) {
        return activity.emptyLayout;
    }

    /**
     * Unlike showNoSearchResult, this leaves the list's visibility alone and only shows the empty
     * panel with the no-info text and image.
     */
    public static void showNoInfo(CompanyOptionsMngActivity activity) {
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.emptyText.setText(R.string.no_info);
        activity.emptyImage.setImageResource(R.drawable.no_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companyoptions_mng_layout);
        // Extras are read first because the title switch and the prefill below dereference
        // optionInfo, so it must be non-null from here on.
        if (getIntent() != null) {
            this.companyId = this.getIntent().getStringExtra("companyId");
            this.optionInfo = (CompanyOptionInfo) this.getIntent().getSerializableExtra("companyOption");
        }
        backImage = (ImageView) findViewById(R.id.back_title);
        titleText = (TextView) findViewById(R.id.base_title);
        nonUseButton = (TextView) findViewById(R.id.text_btn);
        backImage.setImageResource(R.drawable.button_back);
        backImage.setOnClickListener(this);
        nonUseButton.setVisibility(View.VISIBLE);
        nonUseButton.setText(getString(R.string.nonuse));
        nonUseButton.setOnClickListener(this);

        optionListView = (ListView) findViewById(R.id.mng_list);
        loadingView = LayoutInflater.from(this.context).inflate(R.layout.base_loading_layout,
                null);
        emptyLayout = (RelativeLayout) findViewById(R.id.no_message_layout);
        emptyText = (TextView) findViewById(R.id.no_item_text);
        emptyImage = (ImageView) findViewById(R.id.no_message_image);
        searchEditText = (EditText) findViewById(R.id.input_account);
        clearButton = (Button) findViewById(R.id.clear_button);
        clearButton.setOnClickListener(this);

        // Title and hint depend on the option type. The remark type has no case, so it keeps the
        // layout's title and hint.
        switch (optionInfo.getOptionType()) {
            case CompanyConfig.OPTION_TYPE_ORDER_PURPOSE:
                titleText.setText(getString(R.string.useCarPurpose));
                searchEditText.setHint(getString(R.string.search_car_purpose));
                break;
            case CompanyConfig.OPTION_TYPE_SETTLE_CENTER:
                titleText.setText(getString(R.string.settle_center));
                searchEditText.setHint(getString(R.string.search_settle_code));
                break;
            case CompanyConfig.OPTION_TYPE_COST_CENTER:
                titleText.setText(getString(R.string.choose_cost));
                searchEditText.setHint(getString(R.string.search_cost_code));
                break;
            case CompanyConfig.OPTION_TYPE_PROJECT_CODE:
                titleText.setText(getString(R.string.choose_project));
                searchEditText.setHint(getString(R.string.search_project));
                break;
            default:
                break;
        }
        // The listeners are attached before the prefill below, so the setText call that restores
        // the current value also reaches CompanyOptionsTextWatcher.
        searchEditText.addTextChangedListener(new CompanyOptionsTextWatcher(this));
        searchEditText.setOnEditorActionListener(new CompanyOptionsEditorActionListener(this));
        searchEditText.setOnKeyListener(new CompanyOptionsKeyListener(this));
        optionListView.setOnScrollListener(new CompanyOptionsScrollListener(this));
        optionListView.setOnItemClickListener(new CompanyOptionsItemClickListener(this));

        // Car purpose is searched by its description and the other types by their code, matching
        // the filters fetchOptions sends. The cursor is placed at the end, and the loading flag is
        // true only when a prior value exists. For example, a cost center with code A1 shows A1
        // and fetches page 1 filtered by A1 with the flag set.
        if (optionInfo.getOptionType() == CompanyConfig.OPTION_TYPE_ORDER_PURPOSE) {
            searchEditText.setText(optionInfo.getOptionDesc());
            searchEditText.setSelection(searchEditText.getText().length());
            if (TextUtils.isEmpty(optionInfo.getOptionDesc())) {
                this.fetchOptions(false);
            } else {
                this.fetchOptions(true);
            }
        } else {
            searchEditText.setText(optionInfo.getOptionCode());
            searchEditText.setSelection(searchEditText.getText().length());
            if (TextUtils.isEmpty(optionInfo.getOptionCode())) {
                this.fetchOptions(false);
            } else {
                this.fetchOptions(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_title:
                // Replies RESULT_OK with no intent; the caller's null check then keeps the option
                // unchanged.
                hideInputMethod();
                this.setResult(RESULT_OK, null);
                finish();
                break;
            // The nonuse button clears both the code and the description and returns that empty
            // option, so the caller stores it and repaints the row from its show type. The result
            // is set before finish so the caller receives it.
            case R.id.text_btn:
                hideInputMethod();
                optionInfo.setOptionCode("");
                optionInfo.setOptionDesc("");
                this.sendOptionResult();
                this.finish();
                break;
            case R.id.clear_button:
                // The box and the option are emptied together, because fetchOptions filters by the
                // option rather than the box; it then asks for page 1 with no filter and no
                // loading flag. The cleared option is not returned until another button sends it.
                searchEditText.setText("");
                optionInfo.setOptionCode("");
                optionInfo.setOptionDesc("");
                this.fetchOptions(false);
                break;
        }
    }

    /**
     * Integer division turns the loaded row count into the next page number: 100 rows give page 2,
     * and 250 rows give page 3 (250 / 100 = 2, plus 1). This relies on every request using a page
     * size of 100.
     */
    private int getNextPageNo() {
        return optionAdapter.getCount() / 100 + 1;
    }

    private void fetchOptions(boolean isShowLoading) {
        // The list is made visible first because showNoSearchResult may have hidden it. Every
        // request here asks for page 1, filtered by optionInfo rather than by the search box.
        optionListView.setVisibility(View.VISIBLE);
        if (optionInfo.getOptionType() == CompanyConfig.OPTION_TYPE_SETTLE_CENTER) {
            SettleCenterRequest request = new SettleCenterRequest();
            request.setCompanyId(this.companyId);
            request.setCode(optionInfo.getOptionCode());
            request.setPageNo(1);
            request.setPageSize(100);
            MapiRequestDispatcher.send(context, request, new SettleCenterCallbackWithFlag(this, isShowLoading));
        } else if (optionInfo.getOptionType() == CompanyConfig.OPTION_TYPE_ORDER_PURPOSE) {
            CarPurposeRequest request = new CarPurposeRequest();
            request.setCompanyId(this.companyId);
            request.setName(optionInfo.getOptionDesc());
            request.setPageNo(1);
            request.setPageSize(100);

            MapiRequestDispatcher.send(context, request, new CarPurposeCallbackWithFlag(this, isShowLoading));
        } else if (optionInfo.getOptionType() == CompanyConfig.OPTION_TYPE_COST_CENTER) {
            CostCenterRequest request = new CostCenterRequest();
            request.setCompanyId(this.companyId);
            request.setCode(optionInfo.getOptionCode());
            request.setPageSize(100);
            request.setPageNo(1);
            request.setCreateOrderFlag(1);
            MapiRequestDispatcher.send(context, request, new CostCenterCallbackWithFlag(this, isShowLoading));
        } else if (optionInfo.getOptionType() == CompanyConfig.OPTION_TYPE_PROJECT_CODE) {
            ProjectNumRequest request = new ProjectNumRequest();
            request.setCompanyId(this.companyId);
            request.setCode(optionInfo.getOptionCode());
            request.setPageNo(1);
            request.setPageSize(100);
            request.setCreateOrderFlag(1);
            MapiRequestDispatcher.send(context, request, new ProjectNumCallbackWithFlag(this, isShowLoading));
        }
    }

    private void sendOptionResult() {
        // Only sets the result; the caller of this method decides when to finish, as the nonuse
        // button does right after.
        Intent data = new Intent();
        data.putExtra("companyOption", optionInfo);
        setResult(RESULT_OK, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.setResult(RESULT_OK, null);
    }

    public static void showOptionList(CompanyOptionsMngActivity activity, ArrayList newOptions, boolean isSearched) {
        // A null or empty reply changes nothing, so the adapter, its rows and the list stay as
        // they were.
        if (newOptions != null && newOptions.size() != 0) {
            // The adapter is built and attached on the first non-empty reply; later replies reuse
            // it and call notifyDataSetChanged. Both branches record the checked flag, the option
            // type and the trimmed search text on the adapter.
            if (activity.optionAdapter == null) {
                activity.optionAdapter = new OptionAdapter(activity.context);
                activity.optionListView.setAdapter(activity.optionAdapter);
                activity.optionAdapter.setData(newOptions);
                activity.optionAdapter.checked = isSearched;
                activity.optionAdapter.type = activity.optionInfo.getOptionType();
                activity.optionAdapter.title = activity.searchEditText.getText().toString().trim();
            } else {
                activity.optionAdapter.setData(newOptions);
                activity.optionAdapter.checked = isSearched;
                activity.optionAdapter.type = activity.optionInfo.getOptionType();
                activity.optionAdapter.title = activity.searchEditText.getText().toString().trim();
                activity.optionAdapter.notifyDataSetChanged();
            }
        }
    }
}
