/*
 * Serializable carrier for a company's option settings: a show flag and a required flag per
 * option, a remark show flag, and a tip flag with its text. CompanyConfig.initContent reads all of
 * them and treats only the exact string "1" as on, so null or any other value means off.
 */
package com.lorvalix.order.companyoptions.mapi.companyConfig;

import java.io.Serializable;

public class CompanyConfigResponse implements Serializable{
    //用车目的类型
    private String purposeShow;
    /**
     * Like every Required value here, only "1" makes the option required in CompanyConfig; remark
     * has no required flag, so the remark option is never required.
     */
    private String purposeRequired;
    //结算中心类型
    private String settleCenterShow;
    /**
     * The purpose flags map to CompanyConfig type 1, and the settle center, cost center and
     * project code flags map to types 2, 3 and 4.
     */
    private String settleCenterRequired;
    //成本中心
    private String costCenterShow;
    private String costCenterRequired;
    //项目编号
    private String projectCodeShow;
    private String projectCodeRequired;
    //备注是否显示
    private String remarkShow;
    //是否需要友情提示
    private String tipsShow;
    //友情提示提示文案
    private String tipsContent;

    public String getPurposeShow() {
        return purposeShow;
    }

    public void setPurposeShow(String purposeShow) {
        this.purposeShow = purposeShow;
    }

    public String getPurposeRequired() {
        return purposeRequired;
    }

    public void setPurposeRequired(String purposeRequired) {
        this.purposeRequired = purposeRequired;
    }

    public String getSettleCenterShow() {
        return settleCenterShow;
    }

    public void setSettleCenterShow(String settleCenterShow) {
        this.settleCenterShow = settleCenterShow;
    }

    public String getSettleCenterRequired() {
        return settleCenterRequired;
    }

    public void setSettleCenterRequired(String settleCenterRequired) {
        this.settleCenterRequired = settleCenterRequired;
    }

    public String getCostCenterShow() {
        return costCenterShow;
    }

    public void setCostCenterShow(String costCenterShow) {
        this.costCenterShow = costCenterShow;
    }

    public String getCostCenterRequired() {
        return costCenterRequired;
    }

    public void setCostCenterRequired(String costCenterRequired) {
        this.costCenterRequired = costCenterRequired;
    }

    public String getProjectCodeShow() {
        return projectCodeShow;
    }

    public void setProjectCodeShow(String projectCodeShow) {
        this.projectCodeShow = projectCodeShow;
    }

    public String getProjectCodeRequired() {
        return projectCodeRequired;
    }

    public void setProjectCodeRequired(String projectCodeRequired) {
        this.projectCodeRequired = projectCodeRequired;
    }

    public String getRemarkShow() {
        return remarkShow;
    }

    public void setRemarkShow(String remarkShow) {
        this.remarkShow = remarkShow;
    }

    public String getTipsShow() {
        return tipsShow;
    }

    public void setTipsShow(String tipsShow) {
        this.tipsShow = tipsShow;
    }

    /**
     * CompanyConfig shows the tip only when tipsShow is "1" and this text is non-empty; otherwise
     * the text is ignored.
     */
    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }
}
