package unnamed;

import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.activity.UnionPayActivity;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayResponse;
import com.unionpay.uppay.PayActivity;

/*
 * 银联支付回调类
 */
public final class UnionPayCallback extends MapiCallback<HttpMapiResponse<ToPayResponse>> {
    static  {
        ELibrary.getLibrary().i1("NDkw");
    }

    final UnionPayActivity activity;

    /**
     * The activity is held until the request completes, so the reply may arrive after the activity
     * has finished.
     */
    public UnionPayCallback(UnionPayActivity activity)
    {

        super();
        this.activity = activity;
    }

    public final boolean failure(boolean networkError, Object object)
    {
        // No pay order: the loading page closes, and the error shows as usual.
        activity.stopAnimation();
        activity.finish();
        return false;
    }

    /**
     * The pay order goes to the UnionPay plugin's pay screen, which answers in the activity's
     * onActivityResult ("pay_result").
     */
    public final boolean success(HttpMapiResponse<ToPayResponse> response)
    {
        activity.stopAnimation();
        activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra("paydata", response.getContent().getPrepayid()), 10);
        return true;
    }
}
