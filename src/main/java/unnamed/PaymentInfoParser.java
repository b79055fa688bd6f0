package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Copies fields from info.response into PaymentInfo. If response is still null, the first read
 * throws NullPointerException.
 */
final class PaymentInfoParser implements BackgroundTaskQueue.Task {
    final PaymentInfo info;

    PaymentInfoParser(PaymentInfo info) {
        this.info = info;
    }

    @Override
    public final void run() {
        JSONArray optJSONArray = this.info.response.optJSONArray("couponUsage");
        // A key that is absent or not an array leaves the previous array as it was. An empty JSON
        // array gives a length zero array.
        if (optJSONArray != null) {
            String[] couponUsages = new String[optJSONArray.length()];
            for (int i = 0; i < optJSONArray.length(); i++) {
                couponUsages[i] = optJSONArray.optString(i);
            }
            this.info.couponUsages = couponUsages;
        }
        JSONArray optJSONArray2 = this.info.response.optJSONArray("invoiceRemark");
        if (optJSONArray2 != null) {
            String[] invoiceRemarks = new String[optJSONArray2.length()];
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                invoiceRemarks[i2] = optJSONArray2.optString(i2);
            }
            this.info.invoiceRemarks = invoiceRemarks;
        }
        // longDesc, rechargeCardDesc and deadLine are set only when activityDesc is an object.
        // optString gives empty text for missing keys.
        JSONObject optJSONObject = this.info.response.optJSONObject("activityDesc");
        if (optJSONObject != null) {
            this.info.longDesc = optJSONObject.optString("longDesc");
            this.info.rechargeCardDesc = optJSONObject.optString("rechargeCardDesc");
            this.info.deadLine = optJSONObject.optString("deadLine");
            JSONArray optJSONArray3 = optJSONObject.optJSONArray("shortDesc");
            if (optJSONArray3 != null) {
                String[] shortDescs = new String[optJSONArray3.length()];
                for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                    shortDescs[i3] = optJSONArray3.optString(i3);
                }
                this.info.shortDescs = shortDescs;
            }
        }
        JSONObject optJSONObject2 = this.info.response.optJSONObject("errorMessage");
        if (optJSONObject2 != null) {
            // Clearing first means the map holds exactly these three keys after each parse. Absent
            // ones map to empty strings.
            this.info.errorMessages.clear();
            this.info.errorMessages.put("noSignal", optJSONObject2.optString("noSignal"));
            this.info.errorMessages.put("notServing", optJSONObject2.optString("notServing"));
            this.info.errorMessages.put("timeout", optJSONObject2.optString("timeout"));
        }
        JSONArray optJSONArray4 = this.info.response.optJSONArray("creditCardTip");
        if (optJSONArray4 != null) {
            String[] creditCardTips = new String[optJSONArray4.length()];
            // The bound is the new array's length, which equals the JSON array's length.
            for (int i4 = 0; i4 < creditCardTips.length; i4++) {
                creditCardTips[i4] = optJSONArray4.optString(i4);
            }
            this.info.creditCardTips = creditCardTips;
        }
        JSONArray optJSONArray5 = this.info.response.optJSONArray("entCreditCardTip");
        if (optJSONArray5 != null) {
            String[] entCreditCardTips = new String[optJSONArray5.length()];
            for (int i5 = 0; i5 < entCreditCardTips.length; i5++) {
                entCreditCardTips[i5] = optJSONArray5.optString(i5);
            }
            this.info.entCreditCardTips = entCreditCardTips;
        }
        JSONArray optJSONArray6 = this.info.response.optJSONArray("poiDesc");
        if (optJSONArray6 != null) {
            String[] poiDescs = new String[optJSONArray6.length()];
            for (int i6 = 0; i6 < optJSONArray6.length(); i6++) {
                poiDescs[i6] = optJSONArray6.optString(i6);
            }
            this.info.poiDescs = poiDescs;
        }
        JSONArray optJSONArray7 = this.info.response.optJSONArray("bankImgs");
        // bankImgs is not cleared, so entries from earlier parses stay. A repeated bankAbbr
        // overwrites the image for that key.
        if (optJSONArray7 != null) {
            int length = optJSONArray7.length();
            for (int i7 = 0; i7 < length; i7++) {
                JSONObject jSONObject = (JSONObject) optJSONArray7.opt(i7);
                if (jSONObject != null && jSONObject.optString("bankAbbr") != null) {
                    this.info.bankImgs.put(jSONObject.optString("bankAbbr"), jSONObject.optString("bankImgSrc"));
                }
            }
        }
        // Set on every run, unlike the fields above, so a missing feeDesc key resets it to null.
        this.info.feeDesc = this.info.response.optJSONObject("feeDesc");
    }
}
