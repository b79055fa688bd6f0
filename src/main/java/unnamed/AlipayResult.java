/*
 * Builds result strings in a fixed resultStatus={...};memo={...};result={...} layout, from caller
 * values or from the CANCELED and PARAMS_ERROR constants of com.alipay.sdk.app.ac, whose a() and
 * b() values fill the status and memo slots with an empty result.
 */
package unnamed;

public final class AlipayResult {
    public static String cachedResult;

    public static String canceledResult() {
        com.alipay.sdk.app.ac result = com.alipay.sdk.app.ac.a(com.alipay.sdk.app.ac.CANCELED.a());
        return formatResult(result.a(), result.b(), "");
    }

    /**
     * Example: formatResult(42, "x", "") gives resultStatus={42};memo={x};result={}, and a null
     * memo or result is appended as the text null.
     */
    public static String formatResult(int statusCode, String memo, String result) {
        StringBuilder resultStr = new StringBuilder();
        resultStr.append("resultStatus={");
        resultStr.append(statusCode);
        resultStr.append("};memo={");
        resultStr.append(memo);
        resultStr.append("};result={");
        resultStr.append(result);
        resultStr.append("}");
        return resultStr.toString();
    }

    public static String paramsErrorResult() {
        com.alipay.sdk.app.ac result = com.alipay.sdk.app.ac.a(com.alipay.sdk.app.ac.PARAMS_ERROR.a());
        return formatResult(result.a(), result.b(), "");
    }
}
