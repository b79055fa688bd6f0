package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.HttpMapiRequest;
import com.lorvalix.base.mapi.HttpMultiMapiRequest;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Request signing helpers. buildSignString takes a SortedMap, so parameters arrive in key order.
 */
public final class SignatureUtil {

    static {
        ELibrary.getLibrary().i1("MTE0");
    }

    /**
     * The full GET URL of a request: host + path + "?" + the parameters in key order, values
     * URL-encoded in UTF-8, with sign last. The parameters are the common ones (cid, event_id,
     * deviceId, mapFlag, uid when known) and every non-null field the request class declares itself (its
     * own and its parents' up to HttpMapiRequest); strings, numbers and booleans go as text, any
     * other value as JSON. sign = digest(buildSignString(parameters) + dynamicKey), as for the
     * key refresh.
     */
    public static String signRequest(HttpMapiRequest request) {
        SortedMap<String, String> params = new TreeMap<String, String>();
        for (Class<?> type = request.getClass(); type != HttpMapiRequest.class
                && type != HttpMultiMapiRequest.class && type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || params.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(request);
                    if (value != null) {
                        params.put(field.getName(), value instanceof String || value instanceof Number
                                || value instanceof Boolean || value instanceof Character
                                ? String.valueOf(value) : JSON.toJSONString(value));
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        params.put("cid", request.CID());
        params.put("event_id", request.EVENT_ID());
        params.put("deviceId", PilotApp.getOrCreateDeviceId());
        params.put("mapFlag", String.valueOf(request.getMapFlag()));
        if (!TextUtils.isEmpty(request.UID())) {
            params.put("uid", request.UID());
        }
        String sign = ServiceLocator.getCouponService().digest(buildSignString(params) + DynamicKeyManager.getDynamicKey());

        StringBuilder url = new StringBuilder(request.apiHost());
        String path = request.apiPath();
        if (!path.startsWith("/")) {
            url.append('/');
        }
        url.append(path);
        char separator = '?';
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.append(separator).append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "utf-8"));
                separator = '&';
            }
            url.append(separator).append("sign=").append(URLEncoder.encode(sign, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return url.toString();
    }

    /**
     * "k1=v1&k2=v2..." of the raw (not encoded) values, in the map's key order.
     */
    public static String buildSignString(SortedMap<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }
}
