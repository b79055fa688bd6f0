/*
 * A request for the member grade, sent to the endpoint path returned by apiPath.
 */
package com.lorvalix.biz.mine.vip.mapi.memberinfo;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class MemberInfoRequest extends HttpMapiRequest {

	@Override
	public String apiPath() {
		return "/resource/m/ucar/crmsupport/member/grade";
	}

}
