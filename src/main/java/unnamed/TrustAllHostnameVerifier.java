/*
 * A HostnameVerifier whose verify returns whatever the captured platform verifier returns for the
 * same hostname and session.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 主机名校验，交由替换前的系统默认校验器完成
 */
final class TrustAllHostnameVerifier implements HostnameVerifier {
    /**
     * Read once at construction, so a later change of the default does not reach this instance.
     */
    private final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return platformVerifier.verify(hostname, session);
    }
}
