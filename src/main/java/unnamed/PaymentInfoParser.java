/*
 * Background task that reads the array and object texts from PaymentInfo.response and writes them
 * into the info's package-private fields. Each part is read only when present, so a table without
 * it keeps the earlier value, apart from feeDesc. Each list is built into a new array and assigned
 * whole, so a reader sees the old array or the full new one.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

final class PaymentInfoParser implements BackgroundTaskQueue.Task {
    final PaymentInfo info;

    PaymentInfoParser(PaymentInfo info) {
        this.info = info;
    }

    @Override
    public final void run() {
        // Reads response when the task runs, so a parseText between queueing and running makes it
        // read the newer table.
        JSONArray couponUsageArray = this.info.response.optJSONArray("couponUsage");
        if (couponUsageArray != null) {
            String[] couponUsages = new String[couponUsageArray.length()];
            for (int i = 0; i < couponUsageArray.length(); i++) {
                // optString gives the text form of a non-string entry and an empty string for a
                // null one.
                couponUsages[i] = couponUsageArray.optString(i);
            }
            this.info.couponUsages = couponUsages;
        }
        JSONArray invoiceRemarkArray = this.info.response.optJSONArray("invoiceRemark");
        if (invoiceRemarkArray != null) {
            String[] invoiceRemarks = new String[invoiceRemarkArray.length()];
            for (int i = 0; i < invoiceRemarkArray.length(); i++) {
                invoiceRemarks[i] = invoiceRemarkArray.optString(i);
            }
            this.info.invoiceRemarks = invoiceRemarks;
        }
        JSONObject activityDesc = this.info.response.optJSONObject("activityDesc");
        if (activityDesc != null) {
            // Inside activityDesc a missing key becomes an empty string, not the old value; a
            // missing shortDesc keeps the old array.
            this.info.longDesc = activityDesc.optString("longDesc");
            this.info.rechargeCardDesc = activityDesc.optString("rechargeCardDesc");
            this.info.deadLine = activityDesc.optString("deadLine");
            JSONArray shortDescArray = activityDesc.optJSONArray("shortDesc");
            if (shortDescArray != null) {
                String[] shortDescs = new String[shortDescArray.length()];
                for (int i = 0; i < shortDescArray.length(); i++) {
                    shortDescs[i] = shortDescArray.optString(i);
                }
                this.info.shortDescs = shortDescs;
            }
        }
        JSONObject errorMessage = this.info.response.optJSONObject("errorMessage");
        if (errorMessage != null) {
            // Cleared and refilled, so the map then holds just these three keys, missing ones as
            // empty strings.
            this.info.errorMessages.clear();
            this.info.errorMessages.put("noSignal", errorMessage.optString("noSignal"));
            this.info.errorMessages.put("notServing", errorMessage.optString("notServing"));
            this.info.errorMessages.put("timeout", errorMessage.optString("timeout"));
        }
        JSONArray creditCardTipArray = this.info.response.optJSONArray("creditCardTip");
        if (creditCardTipArray != null) {
            String[] creditCardTips = new String[creditCardTipArray.length()];
            for (int i = 0; i < creditCardTips.length; i++) {
                creditCardTips[i] = creditCardTipArray.optString(i);
            }
            this.info.creditCardTips = creditCardTips;
        }
        JSONArray entCreditCardTipArray = this.info.response.optJSONArray("entCreditCardTip");
        if (entCreditCardTipArray != null) {
            String[] entCreditCardTips = new String[entCreditCardTipArray.length()];
            for (int i = 0; i < entCreditCardTips.length; i++) {
                entCreditCardTips[i] = entCreditCardTipArray.optString(i);
            }
            this.info.entCreditCardTips = entCreditCardTips;
        }
        JSONArray poiDescArray = this.info.response.optJSONArray("poiDesc");
        if (poiDescArray != null) {
            String[] poiDescs = new String[poiDescArray.length()];
            for (int i = 0; i < poiDescArray.length(); i++) {
                poiDescs[i] = poiDescArray.optString(i);
            }
            this.info.poiDescs = poiDescs;
        }
        JSONArray bankImgArray = this.info.response.optJSONArray("bankImgs");
        if (bankImgArray != null) {
            int length = bankImgArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject bankImg = (JSONObject) bankImgArray.opt(i);
                if (bankImg != null && bankImg.optString("bankAbbr") != null) {
                    // Added to the existing map, which is never cleared, so each bank keeps the
                    // last image given for it.
                    this.info.bankImgs.put(bankImg.optString("bankAbbr"), bankImg.optString("bankImgSrc"));
                }
            }
        }
        // Assigned even when absent, so a table without "feeDesc" sets it to null.
        this.info.feeDesc = this.info.response.optJSONObject("feeDesc");
    }
}
