/*
 * Base for API requests: subclasses give a relative path, and the shared ids, headers, host choice
 * and priority come from here. buildUrl passes the whole request to SignatureUtil.signRequest,
 * which does the URL assembly and signing. The host depends on secreted() plus two boolean flags,
 * so either branch may use the HTTPS domain. The event id and header map are created lazily on
 * first use, then kept for the life of the instance.
 */
package com.lorvalix.base.mapi;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.sdk.http.HttpPriority;
import com.lorvalix.sdk.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import unnamed.BooleanFlagStore;
import unnamed.CityContext;
import unnamed.SignatureUtil;
import unnamed.ServiceLocator;
import unnamed.PrefsUtils;

/**
 * HttpMapi抽象请求类, 封装Url的拼接: 请求到mapi的http接口,公共参数的拼接.
 * 
 */
public abstract class HttpMapiRequest implements HttpRequest {

    /**
     * 所有mapi接口的相对路径，如 {api_host}/jyapi/basicsystem/issue/getReportByDate中的jyapi/basicsystem/issue/getReportByDate
     * 
     */
    public abstract String apiPath();

    /**
     * host是否使用HTTPS
     * 
     */
    public boolean secreted() {
        return false;
    }

    /**
     * public C端cid
     * 
     */
    public String CID() {
        return "600350";
    }

    private String eventId;

    /**
     * 随机生成唯一id，在一个request实例中标识。
     */
    public String EVENT_ID() {
        // Created on the first call and cached, so repeated calls on one instance return the same
        // id.
        if (eventId == null) {
            eventId = ServiceLocator.getWalletService().newEventId();
        }
        return eventId;
    }

    private Map<String, String> headers;

    @Override
    public void setHeader(String name, String value) {
        // The map exists only after the first setHeader; before that headers() returns null.
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        headers.put(name, value);
    }

    @Override
    public Map<String, String> headers() {
        return headers;
    }

    /**
     * host
     * 
     */
    public String apiHost() {
        if (secreted()) {
            if (BooleanFlagStore.isFlagged("Android_GateKeeper_Use_HTTPS"))
                return PilotApp.getHttpsDomain();
            else
                return PilotApp.getDomain();
        } else {
            // A non-secreted request also uses the HTTPS domain when this flag is set: secreted()
            // false with the flag on returns getHttpsDomain().
            if (BooleanFlagStore.isFlagged("Android_GateKeeper_NormalUse_HTTPS"))
                return PilotApp.getHttpsDomain();
            return PilotApp.getDomain();
        }
    }

    /**
     * 设置该接口，不需要校验该接口是否有控制权限.
     */
    public boolean skipCheckKeyAvalid() {
        return false;
    }

    public String UID() {
        // Returns an empty string, not null, when no uuid is stored.
        return PrefsUtils.getString("key_uuid", "");
    }

    private int mapFlag;

    public final int getMapFlag() {
        return CityContext.getInstance().responseType;
    }

    @Override
    public String buildUrl() {

        return SignatureUtil.signRequest(this);
    }

    /**
     * 默认优先级
     */
    @Override
    public HttpPriority httpGetPriority() {
        return HttpPriority.NORMAL;
    }
}
