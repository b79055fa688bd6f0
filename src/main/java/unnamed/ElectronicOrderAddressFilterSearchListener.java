/*
 * Handles the click on the search control of ElectronicOrderAddressFilterActivity by asking the
 * activity to reload its addresses; unlike the clear listener it leaves the search text and the
 * buttons as they are. The click is wrapped in a join point built from a static part created once
 * when the class loads. That join point goes to ClickTrackAspect.trackClick in finally, so the
 * click is tracked even if the reload throws.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderAddressFilterActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ElectronicOrderAddressFilterSearchListener implements View.OnClickListener {
   private static final JoinPoint.StaticPart ONCLICK_STATIC_PART;

   final ElectronicOrderAddressFilterActivity activity;

   static {
      Factory factory = new Factory(
         "ElectronicOrderAddressFilterActivity.java",
         ElectronicOrderAddressFilterSearchListener.class
      );
      ONCLICK_STATIC_PART = factory.makeSJP(
         "method-execution",
         factory.makeMethodSig(
            "1",
            "onClick",
            "com.lorvalix.biz.mine.invoice.activity.ElectronicOrderAddressFilterActivity$4",
            "android.view.View",
            "v",
            "",
            "void"
         ),
         108
      );
   }

   public ElectronicOrderAddressFilterSearchListener(ElectronicOrderAddressFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ONCLICK_STATIC_PART, this, this, view);

      try {
         ElectronicOrderAddressFilterActivity.reloadAddresses(this.activity);
      } finally {
         ClickTrackAspect.getInstance();
         ClickTrackAspect.trackClick(joinPoint);
      }
   }
}
