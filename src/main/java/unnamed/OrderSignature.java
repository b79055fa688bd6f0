/*
 * Builds a request signature for order creation. Selected order fields go into a HashMap, the
 * map's string form is joined with the timestamp, and the MD5 of that text is returned.
 */
package unnamed;

import com.lorvalix.base.biz.orderdata.CreateOrderData;

import java.util.HashMap;

public final class OrderSignature {
    public static String buildSignature(long timeStamp, CreateOrderData orderData) {
        // The signed text is HashMap.toString, "{key=value, ...}", listed in HashMap iteration
        // order rather than put order; a matching signer must build the same keys and values, and
        // renaming a key such as carTypeIds changes the result.
        HashMap values = new HashMap();
        if(orderData != null) {
            values.put("serviceType", orderData.serviceType);
            // personNum is always signed as 1, whatever the order data holds.
            values.put("personNum", 1);
            values.put("carTypeIds", orderData.carTypeId);
            values.put("estimateDistance", orderData.estimateDistance);
            values.put("estimateFee", orderData.estimateFee);
            values.put("estimateOriginValue", orderData.estimateOriginValue);
            values.put("planTime", orderData.planTime);
            values.put("driver_message", orderData.driver_message);
            values.put("cashCouponId", orderData.cashCouponId);
            values.put("flt", orderData.flt);
            values.put("airCode", orderData.airCode);
            values.put("startCityId", orderData.startCityId);
            values.put("startpoint", orderData.startpoint);
            values.put("startPositionDetail", orderData.startPositionDetail);
            // Coordinates are signed in their encrypted form, not as raw numbers.
            values.put("startlongitude", FieldEncryptor.encrypt(orderData.startlongitude));
            values.put("startlatitude", FieldEncryptor.encrypt(orderData.startlatitude));
            values.put("endCityId", orderData.endCityId);
            values.put("endPoint", orderData.endPoint);
            values.put("endPositionDetail", orderData.endPositionDetail);
            values.put("endlongitude", FieldEncryptor.encrypt(orderData.endlongitude));
            values.put("endlatitude", FieldEncryptor.encrypt(orderData.endlatitude));
            values.put("flightDate", orderData.flightDate);
            values.put("riding", orderData.riding);
            values.put("ridingTel", orderData.ridingTel);
            values.put("isRidingSMS", orderData.isRidingSMS);
            values.put("orderTime", orderData.orderTime);
            values.put("companyId", orderData.companyId);
            values.put("flightDelayTime", orderData.flightDelayTime);
            values.put("startFlightDate", orderData.flyDate);
        }

        // With null order data the map is empty, so timestamp 1000 gives the text "{}1000"; null
        // field values appear as "null".
        String content = String.format("%s",values) + timeStamp;
        String signature = Md5Util.md5(content);
        return signature;
    }
}
