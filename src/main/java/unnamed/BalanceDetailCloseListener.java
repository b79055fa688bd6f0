/*
 * Closes the balance-detail screen when its view is clicked, wrapping finish in an AspectJ join
 * point so the click-tracking aspect is told about each click.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BalanceDetailCloseListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final MyUserBalanceDetail balanceDetail;

    static {
        Factory encrypt = new Factory("MyUserBalanceDetail.java", BalanceDetailCloseListener.class);
        // Built once when the class loads and shared by every click; it records the onClick
        // signature that afterClick receives through the join point.
        ajc$tjp_0 = encrypt.makeSJP("method-execution", encrypt.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail$1", "android.view.View", "v", "", "void"), 98);
    }

    public BalanceDetailCloseListener(final MyUserBalanceDetail balancedetail) {
        balanceDetail = balancedetail;
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint encrypt = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            balanceDetail.finish();
        } finally {
            // 点击埋点切面
            ClickTrackAspect.aspectOf();
            // Sits in finally, so tracking still runs if finish throws.
            ClickTrackAspect.afterClick(encrypt);
        }
    }
}
