/*
 * Order draft that keeps display-side location details (city name, pinyin, type, district, POI id,
 * recommendation index) in its own fields and the request-side values in the nested
 * CreateOrderData. The set*Location methods split a NormalLocation or BaseCityInfo across both
 * places. The get*Location methods rebuild a fresh NormalLocation from them, so a location written
 * through a NormalLocation setter comes back with the same values. getOrderTime parses the order
 * time string held in data using ORDER_DATE_FORMAT.
 */
package com.lorvalix.base.biz.orderdata;

import android.text.TextUtils;

import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.BaseEntry;
import com.lorvalix.base.mode.NormalLocation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CreateOrderInformation extends BaseEntry {
    public int sourceType; //该单来源类型, 1=积分兑换
    public int mettingType;//聚会类型,1=邀请,2=授权

    //起始坐标
    public String startCityName = "";
    public String startCityPy = "";
    public String startType = "";
    public String startDistrict = "";
    public String startPOIId = "";
    public int startRecIndex = 0;
    /**
     * Stays 0 until a NormalLocation setter fills it; the BaseCityInfo setter never writes it.
     */
    public int startSubPoiSize;

    //结束坐标
    public String endCityName = "";
    public String endCityPy = "";
    public String endType = "";
    public String endDistrict = "";
    public String endPOIId = "";
    public int endRecIndex = 0;
    public int endSubPoiSize;

    public int isLockAddr;//是否锁定上车地点，如果为1，则该参数下保存的上车位置地址必须为该上车地点
    public int partyPayType; //聚会授权支付类型 0-AA支付 1-代付

    public long meetingBeginTime;//聚会开始时间 单位：ms
    public long meetingEndTime;//聚会结束时间 单位：ms
    /**
     * Created with the object, so the setters and getters can use data without a null check.
     */
    public CreateOrderData data = new CreateOrderData();


    /**
     * Pattern that getOrderTime uses to parse data.orderTime; a string in any other layout yields
     * null.
     */
    public static final String ORDER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * A null location is ignored and every field keeps its previous value; otherwise each field is
     * overwritten as is, even when the source field is null.
     */
    public void setStartLocation(NormalLocation location) {
        if (location != null) {
            startCityName = location.city;
            startCityPy = location.cityPy;
            startType = location.typeDes;
            startDistrict = location.district;
            startPOIId = location.poiId;
            startRecIndex = location.recIndex;
            startSubPoiSize = location.subPoiSize;

            data.startCityId = location.cityId;
            data.startpoint = location.name;
            data.startPositionDetail = location.address;
            data.startlongitude = location.lng;
            data.startlatitude = location.lat;
            data.startCityCode = location.poiCityCode;
        }

    }

    /**
     * Unlike the NormalLocation overload, this leaves startRecIndex and startSubPoiSize untouched,
     * so values from an earlier call remain. The coordinates are turned into text by string
     * concatenation.
     */
    public void setStartLocation(BaseCityInfo cityInfo) {
        if (cityInfo != null) {
            startCityName = cityInfo.city_name;
            startCityPy = cityInfo.city_en;
            startType = cityInfo.typeDes;
            startDistrict = cityInfo.district;
            startPOIId = cityInfo.poiId;

            data.startCityId = cityInfo.cityId;
            data.startpoint = cityInfo.poi_name;
            data.startPositionDetail = cityInfo.poi_address;
            data.startlongitude = "" + cityInfo.city_lng;
            data.startlatitude = "" + cityInfo.city_lat;
            data.startCityCode = cityInfo.poiCityCode;
        }

    }

    /**
     * Same mapping as the BaseCityInfo start setter, applied to the end fields; endRecIndex and
     * endSubPoiSize keep their earlier values.
     */
    public void setEndLocation(BaseCityInfo cityInfo) {
        if (cityInfo != null) {
            endCityName = cityInfo.city_name;
            endCityPy = cityInfo.city_en;
            endType = cityInfo.typeDes;
            endDistrict = cityInfo.district;
            endPOIId = cityInfo.poiId;

            data.endCityId = cityInfo.cityId;
            data.endPoint = cityInfo.poi_name;
            data.endPositionDetail = cityInfo.poi_address;
            data.endlongitude = "" + cityInfo.city_lng;
            data.endlatitude = "" + cityInfo.city_lat;
            data.endCityCode = cityInfo.poiCityCode;
        }

    }

    /**
     * Builds a new NormalLocation on each call, so changes to the returned object do not reach
     * this order; fields never set read as their defaults, such as empty strings and 0.
     */
    public NormalLocation getStartLocation() {
        NormalLocation location = new NormalLocation();
        location.city = startCityName;
        location.cityPy = startCityPy;
        location.cityId = data.startCityId;
        location.name = data.startpoint;
        location.address = data.startPositionDetail;
        location.lng = data.startlongitude;
        location.lat = data.startlatitude;
        location.poiCityCode = data.startCityCode;
        location.typeDes = startType;
        location.district = startDistrict;
        location.poiId = startPOIId;
        location.recIndex = startRecIndex;
        location.subPoiSize = startSubPoiSize;
        return location;
    }

    public NormalLocation getEndLocation() {
        NormalLocation location = new NormalLocation();
        location.city = endCityName;
        location.cityPy = endCityPy;
        location.cityId = data.endCityId;
        location.name = data.endPoint;
        location.address = data.endPositionDetail;
        location.lng = data.endlongitude;
        location.lat = data.endlatitude;
        location.poiCityCode = data.endCityCode;
        location.typeDes = endType;
        location.district = endDistrict;
        location.poiId = endPOIId;
        location.recIndex = endRecIndex;
        location.subPoiSize = endSubPoiSize;
        return location;
    }

    /**
     * Unlike the BaseCityInfo overload, this also copies endRecIndex and endSubPoiSize; a null
     * input changes nothing.
     */
    public void setEndLocation(NormalLocation location) {
        if (location != null) {
            endCityName = location.city;
            endCityPy = location.cityPy;
            endType = location.typeDes;
            endDistrict = location.district;
            endPOIId = location.poiId;
            endRecIndex = location.recIndex;
            endSubPoiSize = location.subPoiSize;

            data.endCityId = location.cityId;
            data.endPoint = location.name;
            data.endPositionDetail = location.address;
            data.endlongitude = location.lng;
            data.endlatitude = location.lat;
            data.endCityCode = location.poiCityCode;
        }

    }





    /**
     * Returns null when data.orderTime is null or empty, or when it does not match
     * ORDER_DATE_FORMAT; on a mismatch the stack trace is printed and no exception reaches the
     * caller.
     */
    public Date getOrderTime() {
        Date date = null;
        if (!TextUtils.isEmpty(data.orderTime)) {
            // A new formatter is made on every call because SimpleDateFormat instances must not be
            // shared across threads; it uses the default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat(CreateOrderInformation.ORDER_DATE_FORMAT);
            try {
                date = sdf.parse(data.orderTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }
}
