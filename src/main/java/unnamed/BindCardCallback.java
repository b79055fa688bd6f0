/*
 * Callback for a request whose response is a String, tied to one MyUserCreateCreditcard screen. On
 * success it sets the screen's result to OK and posts a CloseEvent on the default EventBus.
 * Failure returns false without touching the screen, and isShowToast returns true.
 */
package unnamed;

import android.app.Activity;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.activity.MyUserCreateCreditcard;

import de.greenrobot.event.EventBus;

public final class BindCardCallback extends MapiCallback<HttpMapiResponse<String>> {
    final MyUserCreateCreditcard activity;

    static {
        ELibrary.getLibrary().i1("Nzg2");
    }

    public BindCardCallback(final MyUserCreateCreditcard threadActivity) {
        super();
        this.activity = threadActivity;
    }

    @Override
    public final boolean failure(final boolean networkError, final Object error) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(final HttpMapiResponse<String> httpMapiResponse) {
        // The card is bound: the card number and wallet screens close with this one.
        activity.setResult(Activity.RESULT_OK);
        // The result is set before the post because a subscriber may finish this activity during
        // the post, and a result set after finish would not reach the caller.
        EventBus.getDefault().post(new CloseEvent());
        return false;
    }
}
