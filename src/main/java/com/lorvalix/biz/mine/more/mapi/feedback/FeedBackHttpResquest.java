/*
 * Request whose apiPath names the member feedback endpoint.
 */
package com.lorvalix.biz.mine.more.mapi.feedback;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class FeedBackHttpResquest extends HttpMapiRequest {
	@Override
	public String apiPath() {
		return "/resource/m/ucar/crm/member/advice";
	}
}
