/*
 * Opens PaymentFeesFragment over TripFeeDetailActivity with the remark of the captured
 * ActualFeeInfoEntry, exactly as PaymentFeesClickListener does, and reports each click to
 * ClickTrackAspect from the finally block.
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

public class PaymentFeesSecondClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by every click on every instance.
     */
    private static final JoinPoint.StaticPart staticPart;
    final TripFeeDetailActivity activity;
    final ActualFeeInfoEntry entry;

    static {
        Factory factory = new Factory("TripFeeDetailActivity.java", PaymentFeesSecondClickListener.class);
        // Differs from PaymentFeesClickListener only in this static part, so its clicks are
        // tracked as a separate handler.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity$4", "android.view.View", "arg0", "", "void"), 465);
    }

    public PaymentFeesSecondClickListener(TripFeeDetailActivity owner, ActualFeeInfoEntry entry) {
        this.activity = owner;
        this.entry = entry;
    }

    @Override
    public void onClick(View arg0) {
        // Made before the try so the finally block can report the click even if creating or
        // showing the fragment throws.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, arg0);
        try {
            // A new Bundle per click, filled only with the remark key.
            Bundle args = new Bundle();
            args.putString("remark", this.entry.remark);
            // Same Bundle, name and arguments as PaymentFeesClickListener; a null remark is stored
            // as-is.
            this.activity.showFragment("payment_fees", 0, this.activity.createFragment(PaymentFeesFragment.class, args, null), BaseActivity.ANIM_FADE);
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
