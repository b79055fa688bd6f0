package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;

public final class DnsHostUtil {
    static {
        ELibrary.getLibrary().i1("NTk=");
    }

    // Returns the first non-empty entry of a comma-separated list, dropping any ":port" part unless keepPort is set
    static String firstHost(String str, boolean keepPort) {
        String str2 = null;
        for (String str3 : str.split(",")) {
            if (!TextUtils.isEmpty(str3)) {
                str2 = str3;
                break;
            }
        }
        if (str2 == null || keepPort || !str2.contains(":")) {
            return str2;
        }
        return str2.substring(0, str2.indexOf(":"));
    }

    public static void reset() {
    }

    static String resolveIp(String str) {
        return null;
    }

    public static String extractHost(String str) {
        return null;
    }
}
