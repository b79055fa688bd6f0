package unnamed;

import com.edog.ELibrary;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Text and tips for payment screens. PaymentInfoParser fills the package-private fields from
 * response.
 */
public final class PaymentInfo extends BaseParser {
    /**
     * response must be set before PaymentInfoParser runs. feeDesc is copied from it on every
     * parse.
     */
    JSONObject feeDesc;
    String[] invoiceRemarks;
    private JSONArray notes;
    JSONObject response;

    static {
        // Runs once when the class first loads, before the holder creates the instance.
        ELibrary.getLibrary().i1("NDE=");
    }

    public final String getText() {
        return null;
    }

    private void parseDetails() {
    }

    @Override
    public final void reset() {
    }

    public final String[] getInvoiceRemarks() {
        return null;
    }

    public final String getLongDesc() {
        return null;
    }

    public final String getRechargeCardDesc() {
        return null;
    }

    public final String[] getCouponUsages() {
        return null;
    }

    public final String[] getShortDescs() {
        return null;
    }

    public final String[] getCreditCardTips() {
        return null;
    }

    public final String[] getPoiDescs() {
        return null;
    }

    public final String getDeadLine() {
        return null;
    }

    public final String getBankImage(String str) {
        return null;
    }

    public final String getCancelDesc() {
        return null;
    }

    public final String getRefundDesc() {
        return null;
    }

    public final JSONArray getNotes() {
        return null;
    }

    public final String getPayTip() {
        return null;
    }

    public final String getInsuranceDesc() {
        return null;
    }

    public final String getPriceDesc() {
        return null;
    }

    public final String getGuideUrl() {
        return null;
    }

    public final String getHelpUrl() {
        return null;
    }

    public final String getErrorMessage(String str) {
        return null;
    }

    /**
     * Holder idiom: one PaymentInfo, built the first time the holder class is used. JVM class init
     * makes that thread safe.
     */
    public static final class PaymentInfoHolder {
        private static PaymentInfo instance;

        public static PaymentInfo getInstance() {
            return instance;
        }

        static {
            instance = new PaymentInfo();
        }
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
    }

    /**
     * These arrays and strings stay null until a parse finds their key. A missing key keeps the
     * earlier value.
     */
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

    public final void init() {
    }

    /**
     * Both maps exist from the start, so the parser can clear and put into them without null
     * checks.
     */
    private PaymentInfo() {
        super();
        this.timeStamp = "";
        this.errorMessages = new HashMap();
        this.bankImgs = new HashMap();
    }
}
