/*
 * Serializable bean describing a trip's fee breakdown: a pay type code, a tip entry, two lists of
 * TCarActualFeeInfoEntry and four key/value strings, each exposed through a plain getter and
 * setter. No field has an initializer. Every object and string getter therefore returns null, and
 * getPayType returns 0, until the matching setter runs.
 */
package com.cytavia.trip.mapi.tcartripfeedetail;

import com.cytavia.trip.model.TCarActualFeeInfoEntry;

import java.io.Serializable;
import java.util.ArrayList;

public class TCarTripFeeDetailResponse implements Serializable {

    /**
     * An int here, whereas TCarTripDetailResponse keeps payType as a String, so a value cannot be
     * assigned between the two without conversion.
     */
    private int payType;
    private TCarActualFeeInfoEntry tip;
    private ArrayList<TCarActualFeeInfoEntry> detailFeeList;
    private ArrayList<TCarActualFeeInfoEntry> totalFeeList;

    private String finalAccountPayKey;
    private String finalAccountPayValue;
    /**
     * Held separately from the tip entry above; nothing in this class keeps tipKey and tipValue
     * consistent with tip, so each must be set on its own.
     */
    private String tipKey;
    private String tipValue;


    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public TCarActualFeeInfoEntry getTip() {
        return tip;
    }

    public void setTip(TCarActualFeeInfoEntry tip) {
        this.tip = tip;
    }

    public ArrayList<TCarActualFeeInfoEntry> getDetailFeeList() {
        return detailFeeList;
    }

    public void setDetailFeeList(ArrayList<TCarActualFeeInfoEntry> detailFeeList) {
        this.detailFeeList = detailFeeList;
    }

    public ArrayList<TCarActualFeeInfoEntry> getTotalFeeList() {
        return totalFeeList;
    }

    public void setTotalFeeList(ArrayList<TCarActualFeeInfoEntry> totalFeeList) {
        this.totalFeeList = totalFeeList;
    }

    public String getFinalAccountPayKey() {
        return finalAccountPayKey;
    }

    public void setFinalAccountPayKey(String finalAccountPayKey) {
        this.finalAccountPayKey = finalAccountPayKey;
    }

    public String getFinalAccountPayValue() {
        return finalAccountPayValue;
    }

    public void setFinalAccountPayValue(String finalAccountPayValue) {
        this.finalAccountPayValue = finalAccountPayValue;
    }

    public String getTipKey() {
        return tipKey;
    }

    public void setTipKey(String tipKey) {
        this.tipKey = tipKey;
    }

    public String getTipValue() {
        return tipValue;
    }

    public void setTipValue(String tipValue) {
        this.tipValue = tipValue;
    }

}
