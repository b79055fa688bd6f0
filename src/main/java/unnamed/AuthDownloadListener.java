/*
 * Keeps the AuthActivity it is built with and answers the WebView download callback;
 * onDownloadStart has an empty body, so a download offered by the page starts nothing here.
 */
package unnamed;

import android.webkit.DownloadListener;

import com.alipay.sdk.auth.AuthActivity;
import com.edog.ELibrary;

public final class AuthDownloadListener
        implements DownloadListener
{
    final AuthActivity activity;

    static
    {
        ELibrary.getLibrary().i1("NTUw");
    }

    public AuthDownloadListener(AuthActivity paramAuthActivity)
    {
        this.activity = paramAuthActivity;
    }

    @Override
    public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
    {
    }
}
