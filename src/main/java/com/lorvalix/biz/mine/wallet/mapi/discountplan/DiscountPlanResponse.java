/*
 * Holds a discount-plan result: a list of DiscountPlan items and an int rounding setting, each
 * with a plain getter and setter.
 */
package com.lorvalix.biz.mine.wallet.mapi.discountplan;

import com.lorvalix.base.mode.DiscountPlan;

import java.io.Serializable;
import java.util.ArrayList;

public class DiscountPlanResponse implements Serializable {

    /**
     * As a primitive int, roundMethod reads 0 when it is never set; no value range is checked
     * here.
     */
    public int getRoundMethod() {
        return roundMethod;
    }

    public void setRoundMethod(final int roundMethod) {
        this.roundMethod = roundMethod;
    }

    /**
     * 折扣方案列表
     */
    private ArrayList<DiscountPlan> discountPlanList;

    /**
     * 舍入方式
     */
    private int roundMethod;

    public ArrayList<DiscountPlan> getDiscountPlanList() {
        return discountPlanList;
    }

    /**
     * Stores the caller's list reference, not a copy, and the getter returns that same list.
     */
    public void setDiscountPlanList(final ArrayList<DiscountPlan> discountPlanList) {
        this.discountPlanList = discountPlanList;
    }
}
