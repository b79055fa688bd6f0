package unnamed;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;

import java.security.MessageDigest;

/**
 * Token that marks one order attempt, so the server can tell a resent create request from a new
 * order: MD5 hex of the time, the device and the order's points and service type.
 */
public final class AsyncTokenGenerator {

    public static String generate(long time, CreateOrderData data) {
        String source = time + "|" + PilotApp.getOrCreateDeviceId() + "|" + data.serviceType + "|" + data.startlatitude + ","
                + data.startlongitude + "|" + data.endlatitude + "," + data.endlongitude;
        try {
            return HashUtils.encode(MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8")));
        } catch (Exception e) {
            return String.valueOf(time);
        }
    }
}
