/*
 * Fetches and keeps the home page's popup data. loadPopup sends the request with a
 * PopupRequestCallback, which on success calls fill and then the caller's PopupCallback, so the
 * public fields are current when onPopupDone runs. On failure the fields keep their previous
 * values and no callback comes.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.mode.InvitationEntry;
import com.lorvalix.base.mode.PartyCarUseEntry;
import com.lorvalix.biz.mine.trip.mode.ShareRewardInfo;
import com.lorvalix.common.upgrade.UpdateInfo;
import com.lorvalix.homepage.mapi.mainpopup.PopupRequest;
import com.lorvalix.homepage.mapi.mainpopup.PopupResponse;
import com.lorvalix.homepage.mapi.mainpopup.ServingOrderEntry;
import com.lorvalix.homepage.model.CreditcardPopEntry;

import java.util.ArrayList;
import java.util.List;

public final class PopupDataHolder {
    /**
     * Starts empty, and fill always assigns a list, so it is not null after a load.
     */
    public List<PromotionDto> promotions = new ArrayList<>();
    public ArrayList<PartyCarUseEntry> partyCarUses;
    public ServingOrderEntry servingOrder;
    public String text;
    public ArrayList<InvitationEntry> invitations;
    public ShareRewardInfo shareReward;
    public UpdateInfo updateInfo;
    public CreditcardPopEntry creditcardPop;
    /**
     * fill does not touch it, so its value stays across loads.
     */
    public String cityName;
    private Context context;

    public PopupDataHolder(Context context) {
        this.context = context;
    }

    public final void loadPopup(PopupRequest req, PopupCallback callback) {
        MapiRequestDispatcher.send(context, req, new PopupRequestCallback(this, callback));
    }

    /**
     * Keeps the sections of an answer; an empty answer clears them.
     */
    final void fill(PopupResponse response) {
        // A null response leaves every section null and promotions an empty list.
        servingOrder = response != null ? response.getOrder() : null;
        updateInfo = response != null ? response.getUpgrade() : null;
        invitations = response != null ? response.getInvitations() : null;
        partyCarUses = response != null ? response.getPartys() : null;
        shareReward = response != null ? response.getShareOrder() : null;
        creditcardPop = response != null ? response.getCreditCardDiscount() : null;
        text = response != null ? response.getFamilyAccountNotice() : null;
        // The advertisements are copied into a new list; an answer without them also yields an
        // empty list.
        promotions = response != null && response.getAdvertisement() != null
                ? new ArrayList<PromotionDto>(response.getAdvertisement()) : new ArrayList<PromotionDto>();
    }

    /**
     * Called after fill, and only when the request succeeds.
     */
    public interface PopupCallback {
        void onPopupDone();
    }

    static {
        ELibrary.getLibrary().i1("OTc3");
    }

}
