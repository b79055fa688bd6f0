package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.trip.mode.ShareRewardInfo;
import com.lorvalix.homepage.mapi.mainpopup.PopupRequest;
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
    /** The answer on its way is the first of this run. */
    boolean firstOpen;
    /** The popup was asked for in this run of the app. */
    private static boolean popupOpened;

    public ServingOrderPresenter(Context context) {
        super(context);
        this.context = context;
        this.popupHelper = new PopupDataHolder(context);
        // handler stays null unless the context is a BaseActivity, so anything posting to it may
        // run only in that case.
        if ((context instanceof BaseActivity)) {
            this.handler = ((BaseActivity) context).handler;
        }
    }

    /**
     * Asks what the home page should pop up (signed in only), once the current city is known:
     * CityInfoRetryTask waits for it. A wait already on its way is not started again.
     */
    public final void refreshPopup() {
        if (!PilotApp.isLogin() || isChecked) {
            return;
        }
        if (handler != null) {
            isChecked = true;
            handler.post(new CityInfoRetryTask(this));
        } else {
            checkPopupFirstOpen(isFirstOpen());
        }
    }

    /**
     * Sends the popup request; the one-time popups (upgrade, shared reward) are shown only for the
     * first answer of this run of the app.
     */
    final void checkPopupFirstOpen(boolean firstOfRun) {
        isChecked = false;
        firstOpen = firstOfRun;
        popupOpened = true;
        PopupRequest request = new PopupRequest();
        popupHelper.loadPopup(request, listener);
    }

    /**
     * True until the popup is asked for the first time in this run of the app.
     */
    static boolean isFirstOpen() {
        return !popupOpened;
    }

    /**
     * An order still in service: one with an id, or several.
     */
    static boolean isEntryValid(ServingOrderEntry entry) {
        return entry != null && (Boolean.TRUE.equals(entry.isMulti)
                || !TextUtils.isEmpty(entry.orderId));
    }

    /**
     * Reports a tap on a popup button: the event key, then the order's id and state.
     */
    final void reportPopupClick(String eventKey, String eventValue, String eventType, ServingOrderEntry entry) {
        String orderId = entry != null ? entry.orderId : "";
        ServiceLocator.getWalletService().trackEventDetail(context, eventKey, orderId, eventValue, eventType,
                entry != null ? entry.allotResult : "");
    }

    /**
     * The answer is in popupHelper: an order in service is offered first; on the first answer of
     * the run an upgrade is offered, and the reward for sharing a trip.
     */
    final void onPopupLoaded() {
        if (!isViewAttached() || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (isEntryValid(popupHelper.servingOrder)) {
            showServingOrder(popupHelper.servingOrder);
        } else if (firstOpen && popupHelper.updateInfo != null && Boolean.TRUE.equals(popupHelper.updateInfo.isUpgrade())
                && context instanceof Activity) {
            ServiceLocator.getOrderService().showUpdate((Activity) context, popupHelper.updateInfo);
        }
        if (firstOpen && popupHelper.shareReward != null && !isPopupShown) {
            shareReward = popupHelper.shareReward;
            updatePopupState(true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("shareRewardInfo", shareReward);
            ShareRewardDialog dialog = new ShareRewardDialog(context, R.style.UcarDialog, bundle);
            dialog.show();
            dialog.setCancelable(false);
            dialog.listener = new ServingOrderAnimListener(this, dialog);
        }
    }

    /**
     * Offers to go back to the order in service: ServingOrderConfirmDialogListener opens one order's
     * dispatch page, ServingOrderDetailDialogListener the trip list of several. The dialog has to be
     * answered.
     */
    public final void showServingOrder(ServingOrderEntry entry) {
        if (isPopupShown || !isEntryValid(entry)) {
            return;
        }
        updatePopupState(true);
        String desc = TextUtils.isEmpty(entry.servingOrderDesc) ? "" : entry.servingOrderDesc;
        DialogBuilder builder = DialogBuilder.createTwoButtons(desc, context.getString(R.string.cancel),
                context.getString(R.string.action_sure));
        builder.cancelable = false;
        DialogCallback callback = Boolean.TRUE.equals(entry.isMulti)
                ? new ServingOrderDetailDialogListener(this, entry)
                : new ServingOrderConfirmDialogListener(this, entry);
        new ChoiceDialogBuilder().createDialog(context, builder, callback);
    }

    private void updatePopupState(boolean shown) {
        isPopupShown = shown;
    }

    static {
        ELibrary.getLibrary().i1("OTU4");
    }
}
