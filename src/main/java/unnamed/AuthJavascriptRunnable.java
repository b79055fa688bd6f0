/*
 * Runs a script in the view that AuthActivity.d returns, by loading it as a "javascript:" URL when
 * the Runnable executes; any exception from the lookup or the load is swallowed.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthJavascriptRunnable implements Runnable {
   final AuthActivity activity;

   final String script;

   public AuthJavascriptRunnable(AuthActivity activity, String script) {
      this.activity = activity;
      this.script = script;
   }

   @Override
   public final void run() {
      try {
         AuthActivity.d(this.activity).loadUrl("javascript:" + this.script);
      } catch (Exception e) {}
   }
}
