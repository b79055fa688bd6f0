/*
 * Request for the shared base-data path that carries a single invoiceCountTs string, left null
 * unless setInvoiceCountTs is called.
 */
package com.lorvalix.base.biz.basedata.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class BaseInvoiceCountsRequest extends HttpMapiRequest {

	private String invoiceCountTs;
	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/data";
	}

	public String getInvoiceCountTs() {
		return invoiceCountTs;
	}

	public void setInvoiceCountTs(String invoiceCountTs) {
		this.invoiceCountTs = invoiceCountTs;
	}	
}
