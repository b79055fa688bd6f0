/*
 * Tracks the company options shown when placing an order: a map from the OPTION_TYPE constants to
 * CompanyOptionInfo entries, plus a tip flag and its text. initContent builds or refreshes the map
 * from a CompanyConfigResponse, setOptionCodeAndDesc records what the user picked, and
 * getCompanyOptionTipType, isCompanyOptionShown and isOrderEnable derive status from the map on
 * each call. initContent has to run first: with an empty map no option is shown, so ordering is
 * allowed, and setOptionCodeAndDesc does nothing.
 */
package com.lorvalix.order.companyoptions.mode;

import android.text.TextUtils;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.order.companyoptions.mapi.companyConfig.CompanyConfigResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CompanyConfig implements Serializable {
    private static final long serialVersionUID = 10L;

    public static final int OPTION_TYPE_ORDER_PURPOSE = 1;//用车目的
    public static final int OPTION_TYPE_SETTLE_CENTER = 2;//结算中心
    public static final int OPTION_TYPE_COST_CENTER = 3;//成本中心
    public static final int OPTION_TYPE_PROJECT_CODE = 4;//项目编号
    public static final int OPTION_TYPE_REMARK = 5;//备注

    /**
     * Status codes shared with CompanyOptionInfo.getOptionShowType: REQUIRE_FILLED means required
     * but not yet filled, HAS_FILLED means filled, NON_REQUIRE_FILLED means optional and empty.
     */
    public static final int REQUIRE_FILLED = 1;//必填未填
    public static final int HAS_FILLED = 2;//必填已填
    public static final int NON_REQUIRE_FILLED = 3;//非必填未填

    private boolean isOrderEnable = false;
    /**
     * Keyed by each entry's optionType; initContent fills all five keys.
     */
    private HashMap<Integer, CompanyOptionInfo> optionMap = new HashMap<>();
    private int companyOptionTipType;
    private boolean isTipShow = false;
    private String tipContent = "";

    /***
     * optionTipType与OptionShowType类似，其中必填项包含必填未填
     * 非必填项也可以显示必填已填
     * @return 以必填项的状态来作为显示status
     */
    public int getCompanyOptionTipType() {
        // Recomputed from scratch on every call, so the stored field only holds the last result.
        // Hidden options count too, since isShow is not checked. Example: purpose required with
        // desc set and cost center required with an empty code gives REQUIRE_FILLED in either
        // iteration order, because the unfilled entry breaks the loop; with no required entries
        // the result stays NON_REQUIRE_FILLED.
        companyOptionTipType = NON_REQUIRE_FILLED;
        for (Map.Entry<Integer, CompanyOptionInfo> item : optionMap.entrySet()) {
            if (item == null) continue;
            if (item.getValue().isRequired()) {
                companyOptionTipType = HAS_FILLED;
                if (!item.getValue().isFillIn()) {
                    companyOptionTipType = REQUIRE_FILLED;
                    break;
                }
            }
        }
        return companyOptionTipType;
    }

    /***
     * @return 是否允许下单
     */
    public boolean isOrderEnable() {
        // With no visible option the order is allowed even if a hidden option is required and
        // empty; otherwise only REQUIRE_FILLED blocks it.
        return !isCompanyOptionShown() || getCompanyOptionTipType() != REQUIRE_FILLED;
    }

    /***
     * @return 是否有需要显示的企业选项
     */
    public boolean isCompanyOptionShown() {
        boolean isShown = false;
        // Any single visible entry makes the result true; the loop has no early exit, but the
        // answer is the same.
        for (Map.Entry<Integer, CompanyOptionInfo> item : optionMap.entrySet()) {
            if (item == null) continue;
            if (item.getValue().isShow()) isShown = true;
        }
        return isShown;
    }

    public HashMap<Integer, CompanyOptionInfo> getOptionMap() {
        return optionMap;
    }


    public boolean isTipShow() {
        return isTipShow;
    }

    public String getTipContent() {
        return tipContent;
    }


    /**
     * A null response changes nothing. Each of the five types is created on the first call with
     * its display name from string resources and its type; later calls only refresh the show and
     * required flags, so a name, code and desc already set survive.
     */
    public void initContent(CompanyConfigResponse response) {
        if (null != response) {
            if (optionMap.get(OPTION_TYPE_ORDER_PURPOSE) == null) {
                //id为1是用车目的
                CompanyOptionInfo companyOptionInfo = new CompanyOptionInfo();
                companyOptionInfo.setIsRequired("1".equals(response.getPurposeRequired()));
                companyOptionInfo.setIsShow("1".equals(response.getPurposeShow()));
                companyOptionInfo
                        .setOptionName(PilotApp.getContext().getString(R.string.usecar_purpose));
                companyOptionInfo.setOptionType(OPTION_TYPE_ORDER_PURPOSE);
                optionMap.put(OPTION_TYPE_ORDER_PURPOSE, companyOptionInfo);
            } else {
                CompanyOptionInfo companyOptionInfo = optionMap.get(OPTION_TYPE_ORDER_PURPOSE);
                companyOptionInfo.setIsRequired("1".equals(response.getPurposeRequired()));
                companyOptionInfo.setIsShow("1".equals(response.getPurposeShow()));
            }
            if (optionMap.get(OPTION_TYPE_PROJECT_CODE) == null) {
                //4:项目编号
                CompanyOptionInfo o = new CompanyOptionInfo();
                o.setIsRequired("1".equals(response.getProjectCodeRequired()));
                o.setIsShow("1".equals(response.getProjectCodeShow()));
                o.setOptionName(PilotApp.getContext().getString(R.string.project_code));
                o.setOptionType(OPTION_TYPE_PROJECT_CODE);
                optionMap.put(OPTION_TYPE_PROJECT_CODE, o);
            } else {
                CompanyOptionInfo o = optionMap.get(OPTION_TYPE_PROJECT_CODE);
                o.setIsRequired("1".equals(response.getProjectCodeRequired()));
                o.setIsShow("1".equals(response.getProjectCodeShow()));

            }
            if (optionMap.get(OPTION_TYPE_SETTLE_CENTER) == null) {
                //2：结算中心
                CompanyOptionInfo o = new CompanyOptionInfo();
                o.setIsRequired("1".equals(response.getSettleCenterRequired()));
                o.setIsShow("1".equals(response.getSettleCenterShow()));
                o.setOptionName(PilotApp.getContext().getString(R.string.account_center));
                o.setOptionType(OPTION_TYPE_SETTLE_CENTER);
                optionMap.put(OPTION_TYPE_SETTLE_CENTER, o);
            } else {
                CompanyOptionInfo o = optionMap.get(OPTION_TYPE_SETTLE_CENTER);
                o.setIsRequired("1".equals(response.getSettleCenterRequired()));
                o.setIsShow("1".equals(response.getSettleCenterShow()));
            }
            if (optionMap.get(OPTION_TYPE_COST_CENTER) == null) {
                //3：成本中心
                CompanyOptionInfo o = new CompanyOptionInfo();
                o.setIsRequired("1".equals(response.getCostCenterRequired()));
                o.setIsShow("1".equals(response.getCostCenterShow()));
                o.setOptionName(PilotApp.getContext().getString(R.string.cost_center));
                o.setOptionType(OPTION_TYPE_COST_CENTER);
                optionMap.put(OPTION_TYPE_COST_CENTER, o);
            } else {
                CompanyOptionInfo o = optionMap.get(OPTION_TYPE_COST_CENTER);
                o.setIsRequired("1".equals(response.getCostCenterRequired()));
                o.setIsShow("1".equals(response.getCostCenterShow()));
            }
            if (optionMap.get(OPTION_TYPE_REMARK) == null) {
                //5：备注
                CompanyOptionInfo o = new CompanyOptionInfo();
                // Remark never gets a required flag, so it keeps the default false and cannot make
                // the tip type REQUIRE_FILLED.
                o.setIsShow("1".equals(response.getRemarkShow()));
                o.setOptionName(PilotApp.getContext().getString(R.string.remark));
                o.setOptionType(OPTION_TYPE_REMARK);
                optionMap.put(OPTION_TYPE_REMARK, o);
            } else {
                CompanyOptionInfo o = optionMap.get(OPTION_TYPE_REMARK);
                o.setIsShow("1".equals(response.getRemarkShow()));
            }
            // The tip is only ever switched on: a later response without a tip leaves an earlier
            // tip flag and text in place.
            if ("1".equals(response.getTipsShow()) && !TextUtils.isEmpty(response.getTipsContent())) {
                isTipShow = true;
                tipContent = response.getTipsContent();
            }
        }
    }

    /***
     * 设置已填选项的展示内容与code值
     *
     * @param type optionType
     * @param code optionCode
     * @param desc optionDesc
     */
    public void setOptionCodeAndDesc(int type, String code, String desc) {
        // Types not yet put into the map are silently skipped, so call this after initContent.
        CompanyOptionInfo optionInfo = optionMap.get(type);
        if (optionInfo != null) {
            optionInfo.setOptionCode(code);
            optionInfo.setOptionDesc(desc);
        }
    }

    public CompanyOptionInfo getOptionInfo(int type) {
        return optionMap != null ? optionMap.get(type) : null;
    }

    /**
     * Replaces any entry of the same optionType; optionInfo must not be null, because its type is
     * read for the key.
     */
    public void setOptionInfo(CompanyOptionInfo optionInfo) {
        if (optionMap != null)
            optionMap.put(optionInfo.getOptionType(), optionInfo);
    }

}
