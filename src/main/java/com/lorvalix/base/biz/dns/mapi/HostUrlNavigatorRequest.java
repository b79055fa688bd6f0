/*
 * Request whose host is EnvConfig.DNS_BASE_IP rather than the inherited host, and whose path is
 * the fixed host-URL navigator endpoint.
 */
package com.lorvalix.base.biz.dns.mapi;

import com.lorvalix.base.config.EnvConfig;
import com.lorvalix.base.mapi.HttpMapiRequest;

public class HostUrlNavigatorRequest extends HttpMapiRequest {
    @Override
    public String apiHost() {
        return EnvConfig.DNS_BASE_IP;
    }

    @Override
    public String apiPath() {
        return "/ucarmapiproxy/extrainfo/hosturlnavigator";
    }
}
