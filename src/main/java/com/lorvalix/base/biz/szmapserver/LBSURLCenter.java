/*
 * Builds LBS service URLs. The constructor fills a path table indexed by eLBSFuncID ordinal, and
 * getFuncPath looks a path up in it. buildRegeoUrl then joins the base URL, the reverse-geocoding
 * path and the query string from buildQueryString.
 */
package com.lorvalix.base.biz.szmapserver;

import com.lorvalix.base.application.PilotApp;

import java.util.HashMap;
import java.util.Map;

import unnamed.LogUtils;

/**
 * LBS服务 url拼接中心
 */

final public class LBSURLCenter {

	public static enum eLBSFuncID {
		E_LBS_REGEO_CODE, // 逆地理编码接口
		E_LBS_NEAR_SEARCH,  // 周边查询接口
		E_LBS_KEYWORD_SEARCH, // 关键字搜索接口
		/**
		 * Sentinel, not a function: its ordinal, 3, is the size of the path table.
		 */
		E_LBS_FUNC_ID_MAX
	}

	private String[] urlTemplates = null;


	public LBSURLCenter() {
		urlTemplates = new String[eLBSFuncID.E_LBS_FUNC_ID_MAX.ordinal()];
		urlTemplates[eLBSFuncID.E_LBS_REGEO_CODE.ordinal()] = "ucarlbsservice/v1/inverseGeography?"; // 逆地理编码接口
		urlTemplates[eLBSFuncID.E_LBS_NEAR_SEARCH.ordinal()] = "ucarlbsservice/v1/nearSearch?"; //周边搜索
		urlTemplates[eLBSFuncID.E_LBS_KEYWORD_SEARCH.ordinal()] = "ucarlbsservice/v1/keywordSearch?"; //关键字搜索
	}

	final String getFuncPath(eLBSFuncID funcID){
		// The sentinel's ordinal equals the table length, so the first test rejects it before
		// indexing; an ID whose path is empty also falls through to logging and returns an empty
		// string.
		if (funcID.ordinal() < eLBSFuncID.E_LBS_FUNC_ID_MAX.ordinal() && urlTemplates[funcID.ordinal()].length() > 0  ){
			return urlTemplates[funcID.ordinal()];
		}
		else{
			LogUtils.logDebug(String.format("funcID %d not found",funcID.ordinal()));
			return "";
		}
	}
	/**
	 * 拼接逆地理编码url
	 * 
	 * @param params
	 *            参数
	 * @return 完整url
	 */
   public final String buildRegeoUrl(HashMap<String, Object> params) {
		return PilotApp.getLbsUrl() + getFuncPath(eLBSFuncID.E_LBS_REGEO_CODE) + buildQueryString(params);

	}
	
   
	/**
	 * 拼接参数
	 * 
	 * @param params
	 *            参数
	 * @return key=value形式以&连接的参数串
	 */
	public static String buildQueryString(HashMap<String, Object> params) {
		// Joins entries as key=value with & between them, in HashMap iteration order rather than
		// insertion order; an empty map gives an empty string.
		StringBuffer strBuffer = new StringBuffer();
		boolean isFirst = true;
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (!isFirst) {
				strBuffer.append("&");
			}
			strBuffer.append(entry.getKey()).append("").append("=")
					.append(entry.getValue());
			isFirst = false;
		}
		return strBuffer.toString();
	}
}
