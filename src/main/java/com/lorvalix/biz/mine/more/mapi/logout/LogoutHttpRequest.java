/*
 * Request with no fields of its own whose only override returns the logout endpoint path.
 */
package com.lorvalix.biz.mine.more.mapi.logout;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class LogoutHttpRequest extends HttpMapiRequest {

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/base/logout";
    }
}
