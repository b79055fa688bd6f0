/*
 * Holds the reply to the hobbies-list query: one public list of UserPreferenceInfo entries,
 * reachable directly or through its getter and setter.
 */
package com.lorvalix.biz.mine.more.mapi.userpreference;

import java.io.Serializable;
import java.util.ArrayList;

public class UserPreferenceGetHttpResponse implements Serializable {
	public ArrayList<UserPreferenceInfo> hobbiesList;

	public ArrayList<UserPreferenceInfo> getHobbiesList() {
		return hobbiesList;
	}

	public void setHobbiesList(ArrayList<UserPreferenceInfo> hobbiesList) {
		this.hobbiesList = hobbiesList;
	}
	
	
}
