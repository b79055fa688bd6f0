/*
 * Serializable holder for everything the home page may show as a popup: an upgrade prompt, an
 * in-progress order, invitation and party-car lists, a share reward, a home-page key, a family
 * account notice, a credit card popup and advertisements. Each field is read and written only
 * through a plain getter and setter pair, with no checks or copying. A field that is never set
 * stays null, the three lists included, so callers must null-check every getter. A setter keeps
 * the caller's list reference, so later changes to that list show through the getter.
 */
package com.lorvalix.homepage.mapi.mainpopup;

import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.mode.InvitationEntry;
import com.lorvalix.base.mode.PartyCarUseEntry;
import com.lorvalix.biz.mine.trip.mode.ShareRewardInfo;
import com.lorvalix.common.upgrade.UpdateInfo;
import com.lorvalix.homepage.model.CreditcardPopEntry;

import java.io.Serializable;
import java.util.ArrayList;

public class PopupResponse implements Serializable{

    private UpdateInfo upgrade;
    /**
     * Nested order whose string fields start as empty strings, while this reference itself is null
     * until set.
     */
    private ServingOrderEntry order;
    private ArrayList<InvitationEntry> invitations;
    private ArrayList<PartyCarUseEntry> partys;
    /*分享优惠券*/
    private ShareRewardInfo shareOrder;
    private String homePageKey;
    //家庭账户提醒文案
    private String familyAccountNotice;
    /*信用卡弹窗*/
    private CreditcardPopEntry creditCardDiscount;
    /**
     * Unlike the car list in the near-car response, this list has no default instance, so it is
     * null until set.
     */
    private ArrayList<PromotionDto> advertisement;

    public String getHomePageKey() {
        return homePageKey;
    }
    public void setHomePageKey(String homePageKey) {
        this.homePageKey = homePageKey;
    }
    public UpdateInfo getUpgrade() {
        return upgrade;
    }
    public void setUpgrade(UpdateInfo upgrade) {
        this.upgrade = upgrade;
    }
    public ServingOrderEntry getOrder() {
        return order;
    }
    public void setOrder(ServingOrderEntry order) {
        this.order = order;
    }
    public ArrayList<InvitationEntry> getInvitations() {
        return invitations;
    }
    public void setInvitations(ArrayList<InvitationEntry> invitations) {
        this.invitations = invitations;
    }
    public ArrayList<PartyCarUseEntry> getPartys() {
        return partys;
    }
    public void setPartys(ArrayList<PartyCarUseEntry> partys) {
        this.partys = partys;
    }
    public ShareRewardInfo getShareOrder() {
        return shareOrder;
    }
    public void setShareOrder(ShareRewardInfo shareOrder) {
        this.shareOrder = shareOrder;
    }

    public String getFamilyAccountNotice() {
        return familyAccountNotice;
    }

    public void setFamilyAccountNotice(String familyAccountNotice) {
        this.familyAccountNotice = familyAccountNotice;
    }

    public CreditcardPopEntry getCreditCardDiscount() {
        return creditCardDiscount;
    }

    public void setCreditCardDiscount(CreditcardPopEntry creditCardDiscount) {
        this.creditCardDiscount = creditCardDiscount;
    }

    public ArrayList<PromotionDto> getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(ArrayList<PromotionDto> advertisement) {
        this.advertisement = advertisement;
    }
}
