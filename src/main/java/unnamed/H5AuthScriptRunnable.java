/*
 * Runs the given script by passing a javascript: URL to loadUrl on the object from d. Any
 * exception thrown, such as from a null returned by d, is caught and dropped.
 */
package unnamed;

import com.alipay.sdk.app.H5AuthActivity;

public final class H5AuthScriptRunnable implements Runnable
{
    final H5AuthActivity activity;
    final String script;

    public H5AuthScriptRunnable(H5AuthActivity h5authactivity, String s)
    {
        activity = h5authactivity;
        script = s;
    }

    @Override
    public final void run()
    {
        try
        {
            (H5AuthActivity.d(activity)).loadUrl((new StringBuilder("javascript:")).append(script).toString());
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }
}
