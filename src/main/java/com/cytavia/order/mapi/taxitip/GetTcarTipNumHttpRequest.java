/*
 * Defines a mapi request type whose apiPath returns the tips-list endpoint path.
 */
package com.cytavia.order.mapi.taxitip;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class GetTcarTipNumHttpRequest extends HttpMapiRequest{

	@Override
	public String apiPath() {
		return "/resource/m/tcar/cdms/tipsList/get";
	}

}
