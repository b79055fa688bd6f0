package unnamed;

/**
 * Texts sent to the card payment service.
 */
final class PayStrings {

    private PayStrings() {
    }

    /**
     * A JSON object: pay_method, the caller's own fields (already written as "key":"value"), step
     * and source. For example ("0", "\"pan\":\"6222\"", "2", "1") gives
     * {"pay_method":"0","pan":"6222","step":"2","source":"1"}.
     */
    static String buildPayParams(String payMethod, String fields, String step, String source) {
        return "{\"pay_method\":\"" + payMethod + "\"," + fields + ",\"step\":\"" + step + "\",\"source\":\"" + source
                + "\"}";
    }

    /**
     * Command name of a request type, e.g. 3 gives "pay_3".
     */
    static String buildCommand(int requestType) {
        return "pay_" + requestType;
    }
}
