/*
 * Request whose apiPath names the endpoint for the account list.
 */
package com.lorvalix.biz.mine.more.mapi.getaccount;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class GetAccountListRequest extends HttpMapiRequest {

	@Override
	public String apiPath() {
		return "/resource/m/ucar/crm/accountList/get";
	}

}
