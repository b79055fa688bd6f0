/*
 * Request with no parameters that only supplies the fixed path for listing saved invoice defaults.
 */
package com.lorvalix.biz.mine.invoice.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class InvoicePriorSetListRequest extends HttpMapiRequest {
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/invoice/default/list";
    }
}
