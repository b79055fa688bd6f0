/*
 * Plain data entry for an order's detail, with public fields and no accessors. It also declares
 * two nested types: DriverInfo for the driver's record and KeyValue for one fee line's label and
 * value pair.
 */
package com.cytavia.trip.model;

import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

public class TCarOrderDetailEntry extends BaseEntry {

    public String orderNo="";

    public String payableMoney;

    public int orderScore;

    public int status;
    public String totalFee;

    public String payType;
    public String id="";

    public boolean isShowPhone;

    public String payStatusDesc;
    public String nonePay;
    public String payableMoneyUnSingle;
    public String totalFeeUnSigle;

    /**
     * Both start as empty objects, so they are non-null on a new entry; the list holds KeyValue
     * pairs, not the TCarActualFeeInfoEntry type the response beans use.
     */
    public DriverInfo driverInfos = new DriverInfo();
    public ArrayList<KeyValue> feeList = new ArrayList<>();


    public boolean isOutTimePay;

    public static class DriverInfo extends BaseEntry {
        public String driverId;
        public String driverName="";
        public String vehicleNo="";
        public String driverPhone="";
        public String driverOriginalPhone="";
        public ArrayList<String> orderDriverLabelName = new ArrayList<>();
        public String driverGradeF="";
        public String driverHeadImg="";
        public String driverCompany="";
        public String lon="";
        public String lat="";
    }


    public static final class KeyValue {
        public String k = "";
        public String v = "";
    }


}
