/*
 * Request that only names the relative API path for reading the member's settings.
 */
package com.lorvalix.biz.mine.more.mapi.userset;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class UsergetSettingHttpRequest extends HttpMapiRequest{


	@Override
	public String apiPath() {
		return "/resource/m/ucar/crm/member/getsettings";
	}

}
