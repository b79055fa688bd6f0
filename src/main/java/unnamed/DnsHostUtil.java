package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.biz.dns.mapi.HostUrlNavigatorRequest;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;

public final class DnsHostUtil {
    static {
        ELibrary.getLibrary().i1("NTk=");
    }

    // Returns the first non-empty entry of a comma-separated list, dropping any ":port" part unless keepPort is set
    static String firstHost(String str, boolean keepPort) {
        String host = null;
        for (String entry : str.split(",")) {
            if (!TextUtils.isEmpty(entry)) {
                host = entry;
                break;
            }
        }
        if (host == null || keepPort || !host.contains(":")) {
            return host;
        }
        return host.substring(0, host.indexOf(":"));
    }

    /**
     * Asks the DNS base address which IPs the app's hosts have (hosturlnavigator). DnsHostCallback
     * compares them with the local DNS answers off the main thread and moves the hosts when the
     * local DNS is hijacked.
     */
    public static void reset() {
        MapiRequestDispatcher.send(ImageLoader.getContext(), new HostUrlNavigatorRequest(), new DnsHostCallback());
    }

    /**
     * The address the local DNS gives for a host name, or null when it cannot be resolved. Blocks:
     * call it off the main thread.
     */
    static String resolveIp(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return InetAddress.getByName(str).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The host name of a URL ("http://a.b:80/x" gives "a.b"); a bare host is returned as it is.
     */
    public static String extractHost(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            String host = new URL(str.contains("://") ? str : "http://" + str).getHost();
            return TextUtils.isEmpty(host) ? null : host;
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
