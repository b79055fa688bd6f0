/*
 * Holds the main-page response: a version code, a new-message flag, a red-point flag, an insurance
 * description and a list of banner items. Apart from the list, every field is a boxed type or a
 * String and reads as null when not set.
 */
package com.lorvalix.homepage.mapi.indexbanner;

import java.io.Serializable;
import java.util.ArrayList;

public class IndexBannerResponse implements Serializable
{
	private Integer versionCode; // 版本号
	private Boolean isHaveNew;	//是否有新消息
	private ArrayList<IndexBannerItem> bannerUrl;
	private Boolean isShowRedPoint; // 消息红点铃铛
	private String insuranceDesc; //付费保险描述
	public Boolean getIsShowRedPoint() {
		return isShowRedPoint;
	}

	public void setIsShowRedPoint(Boolean isShowRedPoint) {
		this.isShowRedPoint = isShowRedPoint;
	}
	
	public Integer getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}

	public Boolean getIsHaveNew() {
		return isHaveNew;
	}

	public void setIsHaveNew(Boolean isHaveNew) {
		this.isHaveNew = isHaveNew;
	}

	public String getInsuranceDesc() {
		return insuranceDesc;
	}

	public void setInsuranceDesc(String insuranceDesc) {
		this.insuranceDesc = insuranceDesc;
	}

	public ArrayList<IndexBannerItem> getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(ArrayList<IndexBannerItem> bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	{
		// This instance initializer runs before any constructor body, so a new object returns an
		// empty list rather than null. setBannerUrl can still store null afterwards.
		bannerUrl = new ArrayList<IndexBannerItem>();
	}
}
