/*
 * Opens PaymentFeesFragment over TripFeeDetailActivity when clicked, passing the remark of the
 * ActualFeeInfoEntry captured at construction in a Bundle under the key "remark". The fragment is
 * shown under the name "payment_fees" with a fade animation, and every click is reported to
 * ClickTrackAspect in the finally block.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;
import com.lorvalix.biz.mine.trip.fragment.PaymentFeesFragment;
import com.lorvalix.biz.mine.trip.mode.ActualFeeInfoEntry;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PaymentFeesClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart staticPart;
    final TripFeeDetailActivity activity;
    /**
     * The entry is read at click time, so its remark at that moment is what the fragment receives.
     */
    final ActualFeeInfoEntry entry;

    static {
        Factory factory = new Factory("TripFeeDetailActivity.java", PaymentFeesClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity$3", "android.view.View", "arg0", "", "void"), 433);
    }

    public PaymentFeesClickListener(TripFeeDetailActivity owner, ActualFeeInfoEntry entry) {
        this.activity = owner;
        this.entry = entry;
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, arg0);
        try {
            // A fresh Bundle is made on each click, so arguments from an earlier fragment are
            // never reused.
            Bundle args = new Bundle();
            // Only the entry's remark is passed; a null remark goes into the Bundle as-is.
            args.putString("remark", this.entry.remark);
            // The "payment_fees" name, 0 and 4 match PaymentFeesSecondClickListener, so both open
            // the same fragment the same way.
            this.activity.showFragment("payment_fees", 0, this.activity.createFragment(PaymentFeesFragment.class, args, null), BaseActivity.ANIM_FADE);
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
