/*
 * Request for the main-page resource path carrying only a version code, which is boxed and stays
 * null until setVersionCode is called.
 */
package com.lorvalix.homepage.mapi.indexbanner;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class IndexBannerRequest extends HttpMapiRequest
{
	private Integer versionCode; // 版本号

	public Integer getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}

	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/mainnew";
	}
}
