/*
 * Request that submits the member's settings to the submit path, carrying the same six values as
 * the settings reply. Unlike the reply classes, its fields have no initialisers. A caller that
 * skips a setter leaves false in a switch and null in a time. For example, forgetting
 * setPushSwitch leaves push off.
 */
package com.lorvalix.biz.mine.more.mapi.userset;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class UsersetSettingHttpRequest extends HttpMapiRequest {
	public boolean pushSwitch;
    public boolean soundSwitch;
	public boolean	quietSwitch;
	/**
	 * Null here until set, where the reply classes default to empty strings.
	 */
	public String	quietBeginTime;
	public String	quietEndTime;

	public boolean acceptCooperation;//是否愿意接受合作
	public void setPushSwitch(boolean pushSwitch) {
		this.pushSwitch = pushSwitch;
	}
	public void setSoundSwitch(boolean soundSwitch) {
		this.soundSwitch = soundSwitch;
	}
	public void setQuietSwitch(boolean quietSwitch) {
		this.quietSwitch = quietSwitch;
	}
	public void setQuietBeginTime(String quietBeginTime) {
		this.quietBeginTime = quietBeginTime;
	}
	public void setQuietEndTime(String quietEndTime) {
		this.quietEndTime = quietEndTime;
	}
	public void setAcceptCooperation(boolean acceptCooperation) {
		this.acceptCooperation = acceptCooperation;
	}
	public boolean isPushSwitch() {
		return pushSwitch;
	}
	public boolean isSoundSwitch() {
		return soundSwitch;
	}
	public boolean isQuietSwitch() {
		return quietSwitch;
	}
	public String getQuietBeginTime() {
		return quietBeginTime;
	}
	public String getQuietEndTime() {
		return quietEndTime;
	}
	public boolean isAcceptCooperation() {
		return acceptCooperation;
	}
	/**
	 * The path is fixed, so the same endpoint is used whatever values are set.
	 */
	@Override
	public String apiPath() {
		return "/resource/m/ucar/crm/member/submitsettings";
	}

}
