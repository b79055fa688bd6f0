package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.unionpay.mobile.android.views.order.AbstractMethod;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The card stage of the pay panel: the card form, the card chosen (a Samsung Pay card or one of
 * the saved cards) and the apply request. There is no pay server on this machine, so a request
 * ends unpaid with session.errorMessage shown.
 */
public abstract class BaseCardStage extends LinearLayout {

    /** Outcome of a check that may block applying. */
    public static final class Check {
        public final boolean valid;
        public final String errorMessage;

        public Check(boolean valid, String errorMessage) {
            this.valid = valid;
            this.errorMessage = errorMessage;
        }

        public final boolean isValid() {
            return valid;
        }
    }

    protected final Activity activity;
    protected final PayConfig config;
    public final PayState session = new PayState();
    public final CardForm cardController;
    public final PayStatistics eventLogger;
    public final PayStatistics statistics;
    public Check spayCheck;
    public Check bankCheck;
    public String eventPrefix = "card";

    public BaseCardStage(Context context, PayConfig config) {
        super(context);
        setOrientation(VERTICAL);
        this.activity = (Activity) context;
        this.config = config;
        this.eventLogger = new PayStatistics(context);
        this.statistics = eventLogger;
        JSONArray fields = new JSONArray();
        try {
            fields.put(new JSONObject().put("name", "pan").put("type", "cardNO").put("label", "卡号"));
        } catch (Exception e) {
        }
        cardController = new CardForm(context, fields, eventPrefix);
        addView(cardController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public abstract SpayController getCardController();

    public static void logEvent(Context context, String event) {
        AbstractMethod.a(context, event);
    }

    static CardForm.CardCheckResult checkCards(BaseCardStage stage) {
        return stage.cardController.checkCards();
    }

    /** Applies with the checked card number, or shows why the form is not valid. */
    static void applyOrShowError(BaseCardStage stage, CardForm.CardCheckResult result) {
        if (!result.isValid()) {
            stage.showError(result.value);
        } else {
            stage.applyCard(stage.session.cardInfo, result.value, stage.buildApplyParams());
        }
    }

    public final boolean isBusy() {
        return session.loading;
    }

    public final void showError(String message) {
        session.loading = false;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Runs before a submit: closes the keyboard. */
    public final void beforeSubmit() {
        cardController.hideInput();
    }

    public final HashMap<String, String> buildApplyParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order_id", session.orderId == null ? "" : session.orderId);
        params.put("pay_method", session.payMethod == null ? "" : session.payMethod);
        return params;
    }

    public final void applyCard(CardInfo card, String cardNumber, HashMap<String, String> params) {
        if (card != null) {
            params.put("pan", card.pan);
        }
        params.put("card", cardNumber);
        submitAction("apply", JsonUtil.toJson(params));
    }

    public final void submitAction(String action, String value) {
        logEvent(getContext(), eventPrefix + "_" + action);
        session.statusInfo.status = "fail";
        showError(session.errorMessage.length() > 0 ? session.errorMessage : "支付服务不可用");
    }
}
