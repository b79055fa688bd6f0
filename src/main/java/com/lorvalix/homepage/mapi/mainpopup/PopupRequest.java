package com.lorvalix.homepage.mapi.mainpopup;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Asks what the home page should pop up now (upgrade, serving order, invitations, ads).
 */
public class PopupRequest extends HttpMapiRequest {
    @Override
    public String apiPath() {
        return "/resource/m/ucar/base/popup";
    }
}
