/*
 * Compares the IPs the server reports for the hosts behind BASE_URL, PUSH_URL and PUSH_NEW_URL
 * with what the local DNS resolves. When any differ, it moves the app to the server's addresses.
 * The server's answer arrives as JSON text, and the local lookups go through
 * DnsHostUtil.resolveIp, which blocks, so this must run off the main thread. For each host with a
 * server address, it rewrites PilotApp's domain and EnvConfig's URL and posts an EventBus event.
 * When all three match, the kept domain overrides are removed. Each mismatched host is logged and
 * reported through the wallet service.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.text.TextUtils;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.config.EnvConfig;

import org.json.JSONException;
import org.json.JSONObject;

final class DnsHijackChecker implements Runnable {
    final String hostsJson;

    DnsHijackChecker(String hostsJson) {
        this.hostsJson = hostsJson;
    }

    @Override
    public final void run() {
        if (this.hostsJson != null) {
            String mapiIp;
            String pushIp;
            String netManagerIp;
            String hostUrl;
            String pushDomain;
            String netManagerDomain;
            try {
                JSONObject jSONObject = new JSONObject(this.hostsJson);
                mapiIp = jSONObject.optString("hostMapiProxyIp");
                pushIp = jSONObject.optString("hostPushServerIp");
                netManagerIp = jSONObject.optString("hostNetManagerIp");
                hostUrl = jSONObject.optString("hostUrl");
                pushDomain = jSONObject.optString("hostPushServerDomain");
                netManagerDomain = jSONObject.optString("hostNetManagerDomain");
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed answer leaves every field empty, so the whole check below is
                // skipped.
                netManagerIp = "";
                pushIp = "";
                mapiIp = "";
                netManagerDomain = "";
                pushDomain = "";
                hostUrl = "";
            }
            LogUtils.logDebug("DNS responseMapiIp:" + mapiIp + "  responsePushIp:" + pushIp + "  responseNetManagerIp:" + netManagerIp);
            // All three server IPs must be present. With any one missing, nothing is compared,
            // overridden or reported.
            if (!TextUtils.isEmpty(mapiIp) && !TextUtils.isEmpty(pushIp) && !TextUtils.isEmpty(netManagerIp)) {
                // Compare the IPs reported by the server with the ones resolved locally
                String host = DnsHostUtil.extractHost(EnvConfig.BASE_URL);
                String localMapiIp = DnsHostUtil.resolveIp(host);
                // PUSH_URL holds a bare host (it is set below without a scheme), so it is resolved
                // directly.
                String localPushIp = DnsHostUtil.resolveIp(EnvConfig.PUSH_URL);
                host = DnsHostUtil.extractHost(EnvConfig.PUSH_NEW_URL);
                String localNetManagerIp = DnsHostUtil.resolveIp(host);
                LogUtils.logDebug("DNS localMapiIp:" + localMapiIp + "  localPushIp:" + localPushIp + "  localNetManagerIp:" + localNetManagerIp);
                if (localMapiIp == null || localPushIp == null || localNetManagerIp == null || !mapiIp.contains(localMapiIp) || !pushIp.contains(localPushIp) || !netManagerIp.contains(localNetManagerIp)) {
                    LogUtils.logDebug("DNS Hijacking!!!!");
                    String mapiHost = DnsHostUtil.firstHost(mapiIp, true);
                    String pushHost = DnsHostUtil.firstHost(pushIp, false);
                    String netManagerHost = DnsHostUtil.firstHost(netManagerIp, true);
                    LogUtils.logDebug("DNS hostMapiProxyIp:" + mapiHost + "  hostPushServerIp:" + pushHost + "  hostNetManagerIp:" + netManagerHost);
                    if (!TextUtils.isEmpty(mapiHost)) {
                        // Both the plain and the HTTPS base URL point at the new host.
                        PilotApp.setDomain("http://" + mapiHost);
                        EnvConfig.BASE_URL = "http://" + mapiHost;
                        EnvConfig.HTTPS_BASE_UTL = "https://" + mapiHost;
                        EventBus.getDefault().post(new BaseUrlChangeEvent());
                    }
                    if (!TextUtils.isEmpty(pushHost)) {
                        PilotApp.setPushDomain(pushHost);
                        EnvConfig.PUSH_URL = pushHost;
                        EventBus.getDefault().post(new GateKeeperEvent());
                    }
                    if (!TextUtils.isEmpty(netManagerHost)) {
                        PilotApp.setNetManagerDomain("http://" + netManagerHost);
                        EnvConfig.PUSH_NEW_URL = "http://" + netManagerHost;
                        EventBus.getDefault().post(new UrlChangeEvent());
                    }
                } else {
                    // Every host matched, so the kept domain overrides are removed from
                    // preferences.
                    PrefsUtils.remove("domain");
                    PrefsUtils.remove("pushdomain");
                    PrefsUtils.remove("netmanagerdomain");
                }
                // Reporting is per host and runs whichever branch was taken. It uses the local IPs
                // resolved before any override, and the local IP is null when the lookup failed.
                if (localMapiIp == null || !mapiIp.contains(localMapiIp)) {
                    ServiceLocator.getWalletService().logEvent(PilotApp.getInstance(), "dns_error", "ip:" + mapiIp + ",Hijack to:" + localMapiIp);
                    ServiceLocator.getWalletService().reportDnsError(hostUrl, mapiIp, localMapiIp, "");
                }
                if (localPushIp == null || !pushIp.contains(localPushIp)) {
                    ServiceLocator.getWalletService().logEvent(PilotApp.getInstance(), "dns_error", "ip:" + pushIp + ",Hijack to:" + localPushIp);
                    ServiceLocator.getWalletService().reportDnsError(pushDomain, pushIp, localPushIp, "");
                }
                if (localNetManagerIp == null || !netManagerIp.contains(localNetManagerIp)) {
                    ServiceLocator.getWalletService().logEvent(PilotApp.getInstance(), "dns_error", "ip:" + netManagerIp + ",Hijack to:" + localNetManagerIp);
                    ServiceLocator.getWalletService().reportDnsError(netManagerDomain, netManagerIp, localNetManagerIp, "");
                }
            }
        }
    }
}
