/*
 * Builds and caches device identifiers and facts: a stable device id, the IMEI together with
 * subscriber id and operator name, a root check, the model and the board id. getDeviceId depends
 * on getImei, which reads the telephony service only after the permission check succeeds.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.UUID;

public final class DeviceInfo {
    private static String deviceId;
    private static String imei;
    private static String subscriberId;
    private static String networkOperatorName;
    /**
     * Null until isRooted first runs; the result is then kept for the process.
     */
    private static Boolean rootedCache = null;

    // 获取设备ID: 由SSAID和IMEI生成UUID, 两者都没有时使用Settings中保存的随机UUID
    public synchronized static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            Context ctx = ImageLoader.getContext();
            String SSAID = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            // An empty ANDROID_ID and one specific fixed value are both treated as absent.
            if (TextUtils.isEmpty(SSAID) || "9774d56d682e549c".equals(SSAID)) {
                SSAID = null;
            }

            // getIMEI 读取needs permission android.permission.READ_PHONE_STATE,
            String imeiString = getImei();
            // An empty or all-zero IMEI is treated as absent.
            if (TextUtils.isEmpty(imeiString) || "000000000000000".equals(imeiString)) {
                imeiString = null;
            }

            // With neither value, the id comes from Settings.System, or a random
            // "android_"-prefixed UUID is made and stored there so later reads find it.
            if (TextUtils.isEmpty(SSAID) && TextUtils.isEmpty(imeiString)) {
                //从Settings中读取deviceId
                deviceId = Settings.System.getString(ctx.getContentResolver(), "cn.ucar.platform.device_id");

                if (TextUtils.isEmpty(deviceId)) {
                    UUID uuid = UUID.randomUUID();

                    deviceId = new StringBuffer("android_").append(uuid.toString()).toString();
                    //将deviceId存储到Settings
                    Settings.System.putString(ctx.getContentResolver(), "cn.ucar.platform.device_id", deviceId);
                }
            } else {
                try {
                    // Name-based UUID of SSAID followed by IMEI, so the same pair always gives the
                    // same id; a missing one is appended as the text "null".
                    UUID uuid = UUID.nameUUIDFromBytes(new StringBuffer().append(SSAID).append(imeiString).toString().getBytes("utf8"));
                    deviceId = new StringBuffer("android_").append(uuid.toString()).toString();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

        }

        return deviceId;
    }

    // 获取IMEI, 需要READ_PHONE_STATE权限
    public synchronized static String getImei() {
        if (TextUtils.isEmpty(imei)) {
            // Without the permission, the cached value (null or empty) is returned and a later
            // call tries again.
            if (!ServiceLocator.getPromotionService().checkPermission(Manifest.permission.READ_PHONE_STATE, new PhonePermissionCallback())) {
                return imei;
            }
            TelephonyManager tm = (TelephonyManager) ImageLoader.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Subscriber id and operator name are cached alongside, only on a call that reads
                // the IMEI.
                subscriberId = tm.getSubscriberId();
                networkOperatorName = tm.getNetworkOperatorName();
                imei = tm.getDeviceId();
            } else {
                // The empty string still counts as unset, so the next call retries.
                imei = "";
            }

        }
        return imei;
    }

    public static boolean isRooted() {
        if (null == rootedCache) {
            Process process = null;
            try {
                // Starting "su" at all counts as rooted; if that fails, a build tagged "test-keys"
                // counts as rooted. The process is destroyed at once.
                process = Runtime.getRuntime().exec("su");
                rootedCache = true;
            } catch (Exception e) {
                String buildTags = android.os.Build.TAGS;
                rootedCache = buildTags != null && buildTags.contains("test-keys");
            } finally {
                if (null != process) {
                    try {
                        process.destroy();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return rootedCache;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceNo() {
        return getDeviceId();
    }

    public static String getBoardId() {
        String boardId = "";
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            String get = "get";
            Method getBoardIdMethod = clazz.getDeclaredMethod(get, String.class);
            // Reads the system property "ro.board.boardid" through the hidden
            // SystemProperties.get; an empty value or any reflection error falls back to
            // Build.BOARD.
            boardId = (String) getBoardIdMethod.invoke(clazz, "ro.board.boardid");
            if (TextUtils.isEmpty(boardId)) {
                boardId = Build.BOARD;
            }
        } catch (Exception e) {
            e.printStackTrace();
            boardId = Build.BOARD;
        }

        return boardId;
    }


}
