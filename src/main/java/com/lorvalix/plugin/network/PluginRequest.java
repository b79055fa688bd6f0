/*
 * Supplies only the API path for the plugin-list request; all other request behaviour is inherited
 * from HttpMapiRequest.
 */
package com.lorvalix.plugin.network;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * 插件信息请求
 * <p>
 */
public class PluginRequest extends HttpMapiRequest{

    @Override
    public String apiPath() {
        return "/resource/m/ucar/base/getPluginList";
    }
}
