/*
 * Holds the signed-in account; getAccount rebuilds it from preferences and getHashMap writes
 * request fields into the inherited map.
 */
package com.lorvalix.base.mode;

import android.text.TextUtils;

import java.util.HashMap;

import unnamed.PrefsUtils;

public class Account extends BaseEntry {
	public String name = "";
	public String tel = "";
	public String id = "";
	public String pushId = "";
	public String loginPassword = "";
	public String verifycode = "";
	public String countryCode = "";// 国家代码
    public String email = "";

	@Override
	public HashMap<String, Object> getHashMap() {
		// The phone goes out under the key flag and the push id under imei.
		hashMap.put("flag", tel);
		hashMap.put("imei", pushId);
		hashMap.put("verifycode", verifycode);
		if(!TextUtils.isEmpty(countryCode)){
			hashMap.put("countryCode", countryCode);
		}
		return hashMap;
	}

	public static Account getAccount() {
		Account account = new Account();
		account.name = PrefsUtils.getString("account_Name", "");
		account.tel = PrefsUtils.getString("account_tel", "");
		account.countryCode = PrefsUtils.getString("account_countrycode", "");
		account.id = PrefsUtils.getString("account_Id", "");
		account.email=PrefsUtils.getString("account_Email","");
		// Null only when both name and phone are empty; a stored phone with no name still yields
		// an account.
		if(account.name.equals("")&&account.tel.equals("")){
			return null;
		}
		return account;
	}

}
