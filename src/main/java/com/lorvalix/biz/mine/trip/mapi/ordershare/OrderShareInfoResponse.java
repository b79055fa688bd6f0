package com.lorvalix.biz.mine.trip.mapi.ordershare;

import com.lorvalix.rollorder.mapi.sharetravel.ShareTravelResponse;

/**
 * The texts for sharing a finished trip: the trip share fields plus the WeChat timeline text.
 */
public class OrderShareInfoResponse extends ShareTravelResponse {
    private String shareContentWXT;

    public String getShareContentWXT() {
        return shareContentWXT;
    }

    public void setShareContentWXT(String shareContentWXT) {
        this.shareContentWXT = shareContentWXT;
    }
}
