/*
 * Gathers what is chosen while building an order: car type and type list, fee estimate, service,
 * pickup and drop-off cities and locations, passenger, use time, coupons, company and user
 * details, and cost fields. Most object fields start as fresh instances, so they can be read
 * without null checks. localCityInfo, localUpLocation, useCarTime, type8useCarTime,
 * flightDelayTime, the speedy order fields, kvsa, and the purpose, remark, settlement, cost centre
 * and project fields start null.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.BaseEntry;
import com.lorvalix.base.mode.CompanyEntry;
import com.lorvalix.base.mode.DriveServer;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.base.mode.OrderUserEntry;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.base.mode.PreFeeEntry;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.Date;
import java.util.Map;

public class OrderCreateInfos extends BaseEntry {

    /**
     * carType is the single chosen type, while carTypes wraps the list of types together with a
     * support flag.
     */
    public CarTypeEntry carType = new CarTypeEntry();
    public VehicleEntry carTypes = new VehicleEntry();
    public PreFeeEntry estimateFee = new PreFeeEntry();
    public DriveServer.ServerItem server = new DriveServer.ServerItem();
    public BaseCityInfo cityInfo = new BaseCityInfo();
    public BaseCityInfo downCityInfo = new BaseCityInfo();
    public NormalLocation upLocation = new NormalLocation();
    public NormalLocation downLocation = new NormalLocation();

    public PassengerEntry selectPassenger = new PassengerEntry();

    public BaseCityInfo localCityInfo;
    public NormalLocation localUpLocation;

    public Date useCarTime = null;

    public String taxiOrderNo = "";

    /**
     * Two coupon selections are kept side by side, with couponTotal holding the coupon list
     * response.
     */
    public CouponsEntry selectCoupon = new CouponsEntry();
    public CouponsEntry selectCoupon2 = new CouponsEntry();
    public CouponListOrderResponse couponTotal = new CouponListOrderResponse();

    public String estimateTime = "";
    public String estimateKilometer = "";

    public String companyId = "";
    public CompanyEntry companyEntry = new CompanyEntry();
    public OrderUserEntry orderUserEntry = new OrderUserEntry();

    public String flightDelayTime;

    /**
     * A separate set of cities and time for type 8, kept apart from cityInfo, downCityInfo and
     * useCarTime.
     */
    public BaseCityInfo type8UpCity = new BaseCityInfo();
    public BaseCityInfo type8DownCity = new BaseCityInfo();
    public Date type8useCarTime = null;

    /**
     * Kept as a string and starts at 1.
     */
    public String currentFloatFactor = "1";


    public String speedyOrderId;
    public String speedyOrderType;

    public boolean acceptCooperation = false;

    //用车目的
    public String carPurposeName;
    //用车管理要求
    public String carUseRemark;

    public Map<String, String> kvsa;

    //结算中心
    public String settleCenterCode;
    //成本中心
    public String costCenter;

    //项目编号
    public String projectNum;


    /**
     * Returns the chosen car type's group id, or an empty string when carType has been set to
     * null.
     */
    public String getCarTypeIdString() {
        return carType != null ? carType.groupId : "";
    }
}
