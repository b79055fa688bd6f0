/*
 * Request carrying the app version string and returning the path of the version upgrade check;
 * appVersion is null unless it is set.
 */
package com.lorvalix.biz.mine.more.mapi.update;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class UpdateHttpRequest extends HttpMapiRequest {
    @Override
    public String apiPath() {
        return "/resource/m/ucar/base/versionUpGrade";
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String appVersion;
}
