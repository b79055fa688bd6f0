/*
 * One company option's state: its display name, the chosen code and desc, show and required flags,
 * and the CompanyConfig type constant that decides how filling is judged.
 */
package com.lorvalix.order.companyoptions.mode;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 企业选项[用车目的、项目编号、结算中心、成本中心]
 */

public class CompanyOptionInfo implements Serializable {
    private static final long serialVersionUID = 11L;
    /**
     * The fields start empty, so a new option is never filled.
     */
    private String optionName = "";
    private String optionCode = "";
    private String optionDesc = "";
    private boolean isShow = false;
    private boolean isRequired = false;
    /**
     * Defaults to 0, which matches no CompanyConfig type, so isFillIn then checks optionCode.
     */
    private int optionType;//用于区分是哪种企业选项

    public String getOptionName() {
        return optionName;
    }


    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionCode() {
        return optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public String getOptionDesc() {
        return optionDesc;
    }

    public void setOptionDesc(String optionDesc) {
        this.optionDesc = optionDesc;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setIsRequired(boolean required) {
        isRequired = required;
    }

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    /***
     * 是否已经填写(部分企业选项code没有返回给用户，使用需注意！！！！！)
     */
    public boolean isFillIn() {
        // Remark and purpose count as filled when optionDesc is non-empty; the other types need a
        // non-empty optionCode. Example: a cost center with desc set but an empty code is not
        // filled.
        return optionType != CompanyConfig.OPTION_TYPE_REMARK && optionType !=
                CompanyConfig.OPTION_TYPE_ORDER_PURPOSE ?
                !TextUtils.isEmpty(optionCode) :
                !TextUtils.isEmpty(optionDesc);
    }

    /***
     * 已填(CompanyConfig.HAS_FILLED)
     * 必填且未填(CompanyConfig.REQUIRE_FILLED)
     * 非必填未填(CompanyConfig.NON_REQUIRE_FILLED)
     *
     * @return optionShowType
     */
    public int getOptionShowType() {
        // Filled wins over the required flag, so a filled optional option also reports HAS_FILLED.
        if (isFillIn()) return CompanyConfig.HAS_FILLED;
        return isRequired ? CompanyConfig.REQUIRE_FILLED : CompanyConfig.NON_REQUIRE_FILLED;
    }
}
