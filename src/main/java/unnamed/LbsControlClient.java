package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.config.EnvConfig;

public final class LbsControlClient {
    public int status;
    public String msg = "";
    public boolean ready;
    public String uid = "";
    public String appVersion = "";
    public String previousVersion = "";
    private String url = (EnvConfig.GATEKEEPER_URL + "/lbscontrol?");
    public String batchControlUrl = (EnvConfig.GATEKEEPER_URL + "/batchcontrol?");
    Context context;

    public interface LbsControlListener {
        void onComplete();
    }

    static {
        ELibrary.getLibrary().i1("NjE=");
    }

    public LbsControlClient(Context context) {
        this.context = context;
        this.uid = ServiceLocator.getCouponService().encrypt(PilotApp.getOrCreateDeviceId(), StringDecoder.decode("35eb3d854a78a23e1fd04566ab7f72e56dda0d76ff2d5df1717ae9f248a05e4811e53162edc223926e09a302a28568d1"));
        this.appVersion = "600351";
        this.previousVersion = "600350";
    }

    /**
     * Asks the gatekeeper for one switch; LbsControlCallback stores its state and tells the
     * listener.
     */
    public final void requestControl(String str, LbsControlListener lbsControlListener) {
        String requestUrl = url + "uid=" + uid + "&mapiVersion=" + previousVersion + "&appVersion=" + appVersion
                + "&moduleName=" + str;
        ImageLoader.getRequestLoader().load(requestUrl, new LbsControlCallback(this, str, lbsControlListener), "");
    }

    /**
     * The gatekeeper's content (JSON object text), or null when it is empty or not an object.
     */
    static JSONObject parseContent(String content) {
        if (content == null || content.trim().length() == 0) {
            return null;
        }
        try {
            return JSON.parseObject(content);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A switch state as the gatekeeper writes it: true, 1, "1", "true", or an object whose
     * "status" is one of these.
     */
    static boolean isOn(Object value) {
        if (value instanceof JSONObject) {
            value = ((JSONObject) value).get("status");
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() == 1;
        }
        return value != null && ("1".equals(value.toString()) || "true".equalsIgnoreCase(value.toString()));
    }
}
