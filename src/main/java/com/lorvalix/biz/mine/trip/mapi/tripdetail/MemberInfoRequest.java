/*
 * A request with no fields of its own; its only behaviour is the member info path returned from
 * apiPath.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class MemberInfoRequest extends HttpMapiRequest
{

    @Override
    public String apiPath()
    {
        return "/resource/m/ucar/crm/member/simpleinfo";
    }
}
