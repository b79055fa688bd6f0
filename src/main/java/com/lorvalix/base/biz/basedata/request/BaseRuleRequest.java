/*
 * Request for the shared base-data path that carries one ruleTs string, left null until setRuleTs
 * is called.
 */
package com.lorvalix.base.biz.basedata.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class BaseRuleRequest extends HttpMapiRequest {
	private String ruleTs;
	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/data";
	}

	public String getRuleTs() {
		return ruleTs;
	}

	public void setRuleTs(String ruleTs) {
		this.ruleTs = ruleTs;
	}
	
}
