/*
 * Serializable result of a fee estimate. It holds the carpool flags (shown, editable, accepted)
 * with their tip and edit message, the car type, title and rate level, a price type, result
 * strings, and the fee table rows. The fields start at null, false or 0, except listContent, which
 * starts as an empty list.
 */
package com.lorvalix.order.mapi.estimate;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *预估 费用
 */

public class EstimateResponse implements Serializable{

    /**
     * Has no javadoc, unlike the editable and accepted flags below it.
     */
    private boolean cooperationDisplay;

    /**
     * 是否可以选择拼车， true：可以选择拼车
     */
    private boolean cooperationEdit;


    /**
     * 是否接受拼车，true：选择拼车
     */
    private boolean acceptCooperation;

    /**
     * 车型ID
     */
    private String carTypeId;

    /**
     *标题
     */
    private String title;

    /**
     * 拼车提示语
     */
    private String tip;

    /**
     * 车辆等级
     */
    private String rateLevel;

    /**
     * Plain int with no constants defined here; it reads 0 when absent.
     */
    private int priceType;

    private String decone;

    private String dectwo;

    /**
     * Carried as a string, so it can be shown without number formatting.
     */
    private String estimateResult;


    /**
     *表格数据
     */
    private ArrayList<PreFeeContent> listContent=new ArrayList<>();


    /**
     * Returns the field declared just below, which is null until set.
     */
    public String getCooperationEditMsg() {
        return cooperationEditMsg;
    }

    public void setCooperationEditMsg(String cooperationEditMsg) {
        this.cooperationEditMsg = cooperationEditMsg;
    }

    /**
     * 拼车选择的提示信息
     */
    private String cooperationEditMsg;

    public boolean getAcceptCooperation() {
        return acceptCooperation;
    }

    public void setAcceptCooperation(boolean acceptCooperation) {
        this.acceptCooperation = acceptCooperation;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public boolean getCooperationDisplay() {
        return cooperationDisplay;
    }

    public void setCooperationDisplay(boolean cooperationDisplay) {
        this.cooperationDisplay = cooperationDisplay;
    }

    public boolean getCooperationEdit() {
        return cooperationEdit;
    }

    public void setCooperationEdit(boolean cooperationEdit) {
        this.cooperationEdit = cooperationEdit;
    }

    public String getDecone() {
        return decone;
    }

    public void setDecone(String decone) {
        this.decone = decone;
    }

    public String getDectwo() {
        return dectwo;
    }

    public void setDectwo(String dectwo) {
        this.dectwo = dectwo;
    }

    public String getEstimateResult() {
        return estimateResult;
    }

    public void setEstimateResult(String estimateResult) {
        this.estimateResult = estimateResult;
    }

    public ArrayList<PreFeeContent> getListContent() {
        // Starts as an empty list, but setListContent can replace it with null.
        return listContent;
    }

    public void setListContent(ArrayList<PreFeeContent> listContent) {
        this.listContent = listContent;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getRateLevel() {
        return rateLevel;
    }

    public void setRateLevel(String rateLevel) {
        this.rateLevel = rateLevel;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
