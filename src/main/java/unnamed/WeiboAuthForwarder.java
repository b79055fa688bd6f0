/*
 * Passes each Weibo sign-in answer (error, completion bundle or cancel) straight to the owning
 * WeiboShareChannel's authListener. It reads that field at call time, so it follows any later
 * replacement; a null listener throws.
 */
package unnamed;

import android.os.Bundle;

import com.edog.ELibrary;
import com.sina.weibo.sdk.exception.WeiboException;

final class WeiboAuthForwarder implements WeiboAuthCallback {

    final WeiboShareChannel owner;

    static {
        ELibrary.getLibrary().i1("ODY4");
    }

    WeiboAuthForwarder(WeiboShareChannel owner) {
        this.owner = owner;
    }

    @Override
    public final void onWeiboError(WeiboException e) {
        owner.authListener.onWeiboError(e);
    }

    @Override
    public final void onComplete(Bundle bundle) {
        owner.authListener.onComplete(bundle);
    }

    @Override
    public final void onCancel() {
        owner.authListener.onCancel();
    }

}
