package unnamed;

import android.content.Context;
import android.os.Handler;

import com.edog.ELibrary;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.trip.mode.ShareRewardInfo;
import com.lorvalix.homepage.mapi.mainpopup.ServingOrderEntry;

public final class ServingOrderPresenter<V extends MarkerView> extends BasePresenter<V> {
    Context context;
    /**
     * Field initializers run after super() but before the constructor body, so this listener
     * exists before context and popupHelper are set.
     */
    PopupDataHolder.PopupCallback listener = new ShareRewardListener(this);
    Handler handler;
    boolean isPopupShown = false;
    PopupDataHolder popupHelper;
    ShareRewardInfo shareReward;
    private boolean isChecked;

    public ServingOrderPresenter(Context paramContext) {
        super(paramContext);
        this.context = paramContext;
        this.popupHelper = new PopupDataHolder(paramContext);
        // handler stays null unless the context is a BaseActivity, so anything posting to it may
        // run only in that case.
        if ((paramContext instanceof BaseActivity)) {
            this.handler = ((BaseActivity) paramContext).handler;
        }
    }

    public final void refreshPopup() {
    }

    final void checkPopupFirstOpen(boolean paramBoolean) {
    }

    static boolean isFirstOpen() {
        return false;
    }

    static boolean isEntryValid(ServingOrderEntry paramServingOrderEntry) {
        return false;
    }

    final void reportPopupClick(String paramString1, String paramString2, String paramString3, ServingOrderEntry paramServingOrderEntry) {
    }

    public final void showServingOrder(ServingOrderEntry paramServingOrderEntry) {
    }

    private void updatePopupState(boolean paramBoolean) {
    }

    static {
        ELibrary.getLibrary().i1("OTU4");
    }
}
