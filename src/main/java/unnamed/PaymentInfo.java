/*
 * Singleton holder of the text table of the base data: payment, coupon, refund and activity texts,
 * tips, links, bank images and error messages. onParser and init hand a "text" object to
 * parseText, which reads the single texts at once in parseDetails and queues a PaymentInfoParser
 * to fill the arrays and maps later on the background queue. onParser also records "textTs" and
 * stores the table in the preferences, where init finds it on the next start. Getters return
 * fields as they stand, so array texts stay null until that task has run.
 */
package unnamed;

import com.edog.ELibrary;


import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentInfo extends BaseParser {
    JSONObject feeDesc;
    String[] invoiceRemarks;
    private JSONArray notes;
    /**
     * The text table last handed to parseText; PaymentInfoParser reads it when it runs.
     */
    JSONObject response;

    static {
        ELibrary.getLibrary().i1("NDE=");
    }

    /**
     * The one text with no field of its own name: the trip list asks with it before deleting a
     * trip, the settings screen labels the cooperation switch with it.
     */
    public final String getText() {
        return couponDesc;
    }

    /**
     * The texts PaymentInfoParser cannot reach (the private ones) and the two public tips.
     */
    private void parseDetails() {
        // Each optString with the old value as fallback keeps that value when the key is missing,
        // so a partial table changes only what it holds.
        tip = response.optString("tip", tip);
        extraTip = response.optString("extraTip", extraTip);
        cancelDesc = response.optString("cancelDesc", cancelDesc);
        couponDesc = response.optString("couponDesc", couponDesc);
        refundDesc = response.optString("refundDesc", refundDesc);
        payTip = response.optString("payTip", payTip);
        priceDesc = response.optString("priceDesc", priceDesc);
        insuranceDesc = response.optString("insuranceDesc", insuranceDesc);
        guideUrl = response.optString("guideUrl", guideUrl);
        helpUrl = response.optString("helpUrl", helpUrl);
        // Replaced only by an array; a missing or non-array "notes" keeps the old notes.
        if (response.optJSONArray("notes") != null) {
            notes = response.optJSONArray("notes");
        }
    }

    @Override
    public final void reset() {
    }

    public final String[] getInvoiceRemarks() {
        return invoiceRemarks;
    }

    public final String getLongDesc() {
        return longDesc;
    }

    public final String getRechargeCardDesc() {
        return rechargeCardDesc;
    }

    public final String[] getCouponUsages() {
        return couponUsages;
    }

    public final String[] getShortDescs() {
        return shortDescs;
    }

    public final String[] getCreditCardTips() {
        return creditCardTips;
    }

    public final String[] getPoiDescs() {
        return poiDescs;
    }

    public final String getDeadLine() {
        return deadLine;
    }

    public final String getBankImage(String str) {
        // Null for a bank not in the map; the parser adds entries without clearing, so banks from
        // earlier tables stay.
        return bankImgs.get(str);
    }

    public final String getCancelDesc() {
        return cancelDesc;
    }

    public final String getRefundDesc() {
        return refundDesc;
    }

    public final JSONArray getNotes() {
        return notes;
    }

    public final String getPayTip() {
        return payTip;
    }

    public final String getInsuranceDesc() {
        return insuranceDesc;
    }

    public final String getPriceDesc() {
        return priceDesc;
    }

    public final String getGuideUrl() {
        return guideUrl;
    }

    public final String getHelpUrl() {
        return helpUrl;
    }

    public final String getErrorMessage(String str) {
        // The parser fills only "noSignal", "notServing" and "timeout"; any other key gives null.
        return (String) errorMessages.get(str);
    }

    public static final class PaymentInfoHolder {
        private static PaymentInfo instance;

        public static PaymentInfo getInstance() {
            return instance;
        }

        static {
            instance = new PaymentInfo();
        }
    }

    /**
     * Preferences key of the stored text table, shared by onParser and init.
     */
    private static final String KEPT_TEXT = "key_base_text";

    /**
     * Takes the "text" table of a base data answer (sent only when newer than textTs) and keeps it.
     */
    @Override
    public final void onParser(JSONObject jSONObject) {
        // A null answer, or one without a "text" object, leaves the texts, timestamp and stored
        // copy as they were.
        JSONObject text = jSONObject == null ? null : jSONObject.optJSONObject("text");
        if (text == null) {
            return;
        }
        parseText(text);
        // Read from the outer answer, not from the text table; kept as is when absent.
        timeStamp = jSONObject.optString("textTs", timeStamp);
        // Stored after parsing, so init restores this same table on the next start.
        PrefsUtils.putString(KEPT_TEXT, text.toString());
    }

    private void parseText(JSONObject text) {
        // Set first, since parseDetails and the queued task both read this field.
        response = text;
        parseDetails();
        BackgroundTaskQueue.getInstance().enqueue(new PaymentInfoParser(this));
    }

    String[] couponUsages;
    String deadLine;
    Map<String, String> bankImgs;
    private String cancelDesc;
    private String couponDesc;
    String[] creditCardTips;
    public String tip;
    public String extraTip;
    String rechargeCardDesc;
    private String refundDesc;
    Map<String, Object> errorMessages;
    String longDesc;
    private String payTip;
    public String timeStamp;
    private String priceDesc;
    String[] poiDescs;
    String[] entCreditCardTips;
    String[] shortDescs;
    private String insuranceDesc;
    private String guideUrl;
    private String helpUrl;

    /**
     * Reads the texts kept from the last answer, so the screens have them before the server answers.
     */
    public final void init() {
        // Null when nothing is stored or the stored text is not JSON; the texts then keep their
        // defaults.
        JSONObject text = keptTable(KEPT_TEXT);
        if (text != null) {
            parseText(text);
        }
    }

    private PaymentInfo() {
        super();
        this.timeStamp = "";
        // Both maps exist from the start, so getErrorMessage and getBankImage give null rather
        // than fail before any table.
        this.errorMessages = new HashMap();
        this.bankImgs = new HashMap();
    }
}
