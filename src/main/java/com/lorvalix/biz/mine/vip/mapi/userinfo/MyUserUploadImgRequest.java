/*
 * Multipart API request whose only behaviour is returning the server path of the member image
 * upload endpoint.
 */
package com.lorvalix.biz.mine.vip.mapi.userinfo;

import com.lorvalix.base.mapi.HttpMultiMapiRequest;

public class MyUserUploadImgRequest extends HttpMultiMapiRequest {
    public String apiPath() {
        return "/resource/m/ucar/crm/member/memberImageUpload";
    }
}
