/*
 * Mileage points summary with total and current-month values as strings and a detail list that
 * starts empty rather than null.
 */
package com.lorvalix.biz.mine.vip.mode;

import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

/**
 * 里程积分详情
 */
public class MileageListInfo extends BaseEntry {

    public String totalMileage;        //总里程积分
    public String monthMileage;        //当月里程积分
    public ArrayList<MileageListItemInfo> mileageinfoList = new ArrayList<>();
}
