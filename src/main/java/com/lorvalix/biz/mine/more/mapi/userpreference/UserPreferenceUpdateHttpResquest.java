/*
 * Request that sends the member's hobby list to the put path. The list holds whole
 * UserPreferenceInfo entries rather than bare ids.
 */
package com.lorvalix.biz.mine.more.mapi.userpreference;

import com.lorvalix.base.mapi.HttpMapiRequest;

import java.util.ArrayList;

public class UserPreferenceUpdateHttpResquest extends HttpMapiRequest {
	/**
	 * Stays null until setHobbyIdsList is called.
	 */
	private ArrayList<UserPreferenceInfo> hobbyIdsList;

	@Override
	public String apiPath() {
		return "/resource/m/ucar/crm/member/put/myHobbiesList";
	}

	public ArrayList<UserPreferenceInfo> getHobbyIdsList() {
		return hobbyIdsList;
	}

	public void setHobbyIdsList(ArrayList<UserPreferenceInfo> hobbyIdsList) {
		this.hobbyIdsList = hobbyIdsList;
	}

}
