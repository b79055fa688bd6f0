package com.lorvalix.biz.mine.familyaccout.mapi.sharefamilyaccount;

import com.lorvalix.rollorder.mapi.sharetravel.ShareTravelResponse;

/**
 * The texts for sharing a family account; the same share fields as the trip share reply.
 */
public class ShareFamilyAccuntResponse extends ShareTravelResponse {
}
