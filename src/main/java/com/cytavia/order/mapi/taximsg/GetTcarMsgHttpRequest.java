/*
 * Defines a mapi request type whose apiPath returns the order message-list endpoint path.
 */
package com.cytavia.order.mapi.taximsg;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class GetTcarMsgHttpRequest extends HttpMapiRequest {

	@Override
	public String apiPath() {		
		return "/resource/m/tcar/misc/order/messageList/get";
	}

}
