/*
 * Parses a payment result string of ";"-separated key={value} parts into resultStatus, result and
 * memo, and prints them back in the same form.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;

public final class PayResult {
    static {
        ELibrary.getLibrary().i1("MTY5");
    }

    public String resultStatus;
    private String result;
    private String memo;

    /**
     * Example: "resultStatus={9000};memo={};result={ok}" gives resultStatus "9000", memo "" and
     * result "ok"; an empty or null string leaves all three null.
     */
    public PayResult(String resultString) {
        if (!TextUtils.isEmpty(resultString)) {
            String[] split = resultString.split(";");
            for (String s : split) {
                if (s.startsWith("resultStatus")) {
                    resultStatus = parseField(s, "resultStatus");
                }
                if (s.startsWith("result")) {
                    result = parseField(s, "result");
                }
                if (s.startsWith("memo")) {
                    memo = parseField(s, "memo");
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Unset fields print as "null" between the braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    private static String parseField(String content, String key) {
        // A segment reads key={value}; another key that merely starts alike gives null.
        String prefix = key + "={";
        if (!content.startsWith(prefix) || !content.endsWith("}")) {
            return null;
        }
        return content.substring(prefix.length(), content.length() - 1);
    }

}
