/*
 * Request whose only behaviour is naming the relative API path used to fetch the member's hobbies
 * list.
 */
package com.lorvalix.biz.mine.more.mapi.userpreference;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class UserPreferenceGetHttpResquest extends HttpMapiRequest {

	@Override
	public String apiPath() {
		return "/resource/m/ucar/crm/member/get/myHobbiesList";
	}
	
	


}
