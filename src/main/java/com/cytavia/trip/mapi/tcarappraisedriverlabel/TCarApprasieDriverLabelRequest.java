/*
 * Adds no request fields of its own; the only override returns a fixed path, so every instance
 * targets one endpoint.
 */
package com.cytavia.trip.mapi.tcarappraisedriverlabel;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * 用户评价司机标签列表
 *
 */

public class TCarApprasieDriverLabelRequest extends HttpMapiRequest {

    @Override
    public String apiPath() {
        return "/resource/m/tcar/crm/member/commentList";
    }

}
