/*
 * A list response for mileage records whose accessors all read and write one MileageListInfo
 * created together with the object. That object holds the month and total mileage strings and the
 * item list. getList returns the item list as the raw ArrayList that the base class's override
 * requires.
 */
package com.lorvalix.biz.mine.vip.mapi.mileagelist;

import com.lorvalix.base.mapi.BaseListHttpResponse;
import com.lorvalix.biz.mine.vip.mode.MileageListInfo;
import com.lorvalix.biz.mine.vip.mode.MileageListItemInfo;

import java.util.ArrayList;
import java.util.List;

public class MileageListResponse extends BaseListHttpResponse {

    private MileageListInfo listInfo = new MileageListInfo();

    public MileageListInfo getListInfo(){
        return listInfo;
    }

    @SuppressWarnings("UnusedDeclaration")
	public String getMonthMileage() {
        return listInfo.monthMileage;
	}

    @SuppressWarnings("UnusedDeclaration")
	public void setMonthMileage(String monthMileage) {
        listInfo.monthMileage = monthMileage;
	}

    @SuppressWarnings("UnusedDeclaration")
	public String getTotalMileage() {
        return listInfo.totalMileage;
	}

    @SuppressWarnings("UnusedDeclaration")
	public void setTotalMileage(String totalMileage) {
        listInfo.totalMileage = totalMileage;
	}

    @SuppressWarnings("UnusedDeclaration")
	public void setMileageList(List<MileageListItemInfo> list) {
        // The list is refilled in place rather than replaced, so a list obtained earlier from
        // getList is the same object and sees the new items. A null argument throws in addAll
        // after the clear, which leaves the list empty.
        listInfo.mileageinfoList.clear();
        listInfo.mileageinfoList.addAll(list);
	}

    @Override
    public ArrayList getList() {
        return listInfo.mileageinfoList;
    }
}
