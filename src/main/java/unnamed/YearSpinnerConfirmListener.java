/*
 * Closes the year wheel fragment when its confirm view is tapped, by calling popSelf, and reports
 * each tap to ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.fragment.YearSpinnerWheelFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class YearSpinnerConfirmListener implements View.OnClickListener {
   private static final JoinPoint.StaticPart ajc$tjp_0;
   final YearSpinnerWheelFragment fragment;

   static {
      Factory factory = new Factory("YearSpinnerWheelFragment.java", YearSpinnerConfirmListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.fragment.YearSpinnerWheelFragment$3", "android.view.View", "v", "", "void"), 164);
   }

   public YearSpinnerConfirmListener(final YearSpinnerWheelFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
	   // A new JoinPoint is made per tap from the static part built at class load, carrying this
	   // listener and the tapped view.
	   JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

	   try {
	      this.fragment.popSelf();
	   } finally {
	      // Tracking sits in finally, so the tap is recorded even when popSelf throws.
	      ClickTrackAspect.getInstance();
	      ClickTrackAspect.trackClick(joinPoint);
	   }

   }
}
