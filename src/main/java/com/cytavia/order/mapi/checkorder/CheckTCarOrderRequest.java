/*
 * Request that adds no fields to its base class and names its endpoint path, plus two int
 * constants, 1 and 2.
 */
package com.cytavia.order.mapi.checkorder;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CheckTCarOrderRequest extends HttpMapiRequest {
	public static final int FORWARD_TO_NORMAL_TRIPLIST = 1;
	public static final int FORWARD_TO_PATRY_TRIPLIST = 2;
	@Override
	public String apiPath() {
		return "/resource/m/tcar/cdms/order/servingOrder";
	}

}
