/*
 * Request that overrides only apiPath, so its host comes from HttpMapiRequest's apiHost.
 */
package com.lorvalix.base.biz.monitor;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class MonitorStatusRequest extends HttpMapiRequest {

    @Override
    public String apiPath() {
        return "/resource/m/ucar/base/getMonitorOpenStatus";
    }

}
