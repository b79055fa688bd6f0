/*
 * Request that carries no fields and only supplies the fixed member invoice API path.
 */
package com.lorvalix.biz.mine.invoice.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class InvoiceLastSuccessSubmitRequest extends HttpMapiRequest {
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/invoice";
    }
}
