/*
 * Supplies the fixed API path for this request; everything else comes from HttpMapiRequest.
 */
package com.lorvalix.order.mapi.needpay;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class NeedPayRequest extends HttpMapiRequest
{
	@Override
	public String apiPath()
	{
		return "/resource/m/ucar/cdms/order/needPay";
	}
}
