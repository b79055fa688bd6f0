/*
 * Flat set of public fields describing an order to be created: service and car type, start and end
 * points with coordinates and city codes, timing, flight, passenger, payment, company billing and
 * POI recommendation data. Most string fields start as empty strings. preOrderId, meetingCouponId,
 * partyInvitationId, floatDynamicType, carUseRemark and the cost-centre and taxi fields start
 * null, so readers must handle both. CreateOrderInformation fills the location fields here through
 * its setters.
 */
package com.lorvalix.base.biz.orderdata;

import com.lorvalix.base.mode.BaseEntry;

public class CreateOrderData extends BaseEntry {
    /*
      serviceType：服务类型
     */
    public String serviceType= "";
    public String carTypeId= "";
    public String startCityId= "";
    public String startpoint= "";
    public String startPositionDetail= "";
    public String startlongitude= "";
    public String startlatitude= "";
    public String startCityCode= "";
    public String endCityId= "";
    public String endPoint= "";
    public String endPositionDetail= "";
    public String endlongitude= "";
    public String endlatitude= "";
    public String endCityCode= "";
    public String planTime= "";
    public String estimateDistance= "";
    public String estimateFee= "";
    public String estimateOriginValue= "";
    public String flt= "";
    public String airCode= "";
    public String flightDate= "";
    public String flightDelayTime= "";
    public String flyDate= "";
    public String startAirCode= "";
    public String startCityName= "";
    public String riding= "";
    public String ridingTel= "";
    public String isRidingSMS= "";
    public String countryCode= "";
    public String driver_message= "";
    public String orderTime= "";
    public String cashCouponId = "";
    /**
     * Starts as "1", the same text as defaultPriceFloatFactor.
     */
    public String priceFloatFactor= "1";
    public String preOrderId;
    public String meetingCouponId;//矩阵红包
    public String partyInvitationId;//朋友内测 聚会活动id
    public String floatDynamicType;
    public Boolean isMeetingOrder = false;
    //公司id
    public String companyId= "";
    //支付者id
    public String payerId= "";
    public Integer payMode = 1; //支付方式 1是个人支付，2是公司支付, 3是统一结算
    public String adChannel= "";
    public String carUseRemark;
    public Boolean checkDuplicate=false;

    /**
     * These POI ids, recommendation indices and sub-POI counts are separate from the same-named
     * fields of CreateOrderInformation, whose location setters write only their own copies.
     */
    public String endPOIId= "";
    public String startPOIId= "";
    public Integer startRecIndex = 0;
    public Integer endRecIndex = 0;
    public Integer startSubPoiSize = 0;
    public Integer endSubPoiSize = 0;
    public Boolean acceptCooperation = false;

    public Integer personNum = 1;

    //成本中心代码
    public String costCenter;
    public String projectNum;//项目号
    public String settleCenterCode;//结算中心代码
    public String carPurposeName;//用车事由名称

    public String taxiOrderNo;//的士订单编号

    public String speedyOrderId;//的士急速下单应答id
    public String speedyOrderType;//的士急速下单点击的类型 1-头部的士急速下单  2-预订里的急速下单 3-热门的士

    /**
     * Same text as the initial value of priceFloatFactor.
     */
    public final static String defaultPriceFloatFactor = "1";

}
