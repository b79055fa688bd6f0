/*
 * Holds the member's notification settings: push and sound switches, a quiet-period switch with
 * begin and end times, and the cooperation flag. Each value has a setter and a getter. Its fields
 * and defaults match those of UsergetSettingHttpResponse.
 */
package com.lorvalix.biz.mine.more.mapi.userset;

import com.lorvalix.base.mode.BaseEntry;

public class GetSettingInfo extends BaseEntry{
	 /**
	  * These defaults hold until a setter runs: push is on, sound, quiet and cooperation are off,
	  * and both quiet times are empty.
	  */
	 public boolean pushSwitch = true;
     public boolean soundSwitch = false;
	 public boolean	quietSwitch   = false;
	 /**
	  * Quiet times are raw strings, and no format or order between begin and end is checked here.
	  */
	 public String	quietBeginTime= "";
	 public String	quietEndTime  = "";

	 public boolean acceptCooperation = false;//是否愿意接受合作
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
}
