/*
 * Hides the tip view of the coupons screen when clicked, reaching it through the screen's static
 * getTipView accessor, and reports the click to the tracking aspect in finally.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CouponsHideClickListener implements View.OnClickListener {
	private static final JoinPoint.StaticPart ajc$tjp_0;

	final MyUserCoupons coupons;

	static {
		Factory encrypt = new Factory("MyUserCoupons.java", CouponsHideClickListener.class);
		// One static part per class, built at load and reused for each click's join point.
		ajc$tjp_0 = encrypt.makeSJP("method-execution", encrypt.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.MyUserCoupons$2", "android.view.View", "view", "", "void"), 129);
	}

	/**
	 * Constructor of CouponsHideClickListener
	 * @param myusercouponsactivity MyUserCoupons
	 */
	public CouponsHideClickListener(final MyUserCoupons myusercouponsactivity) {
		this.coupons = myusercouponsactivity;
	}

    @Override
    public void onClick(final View view) {
        final JoinPoint encrypt = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            // GONE removes the tip from layout, so views below it move up; nothing in this
            // listener shows it again.
            MyUserCoupons.getTipView(coupons).setVisibility(View.GONE);
        } finally {
            // 点击埋点切面
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(encrypt);
        }
    }
}
