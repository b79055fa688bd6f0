/*
 * Request for the upgrade-patch path, carrying the app version that PatchDataController sets
 * before sending.
 */
package com.lorvalix.patch.controller;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class PatchRequest extends HttpMapiRequest {

	private String appVersion;//当前的APP版本号

	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/getUpgradePatchForAndroid";
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
}
