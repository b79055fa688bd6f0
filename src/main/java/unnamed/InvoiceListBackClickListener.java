/*
 * Back control for InvoiceListActivity that hands the click to the activity's onBackPressed, so
 * leaving the screen follows the activity's own back handling. A join point is created per click
 * from a static part prepared in the static initializer. ClickTrackAspect.trackClick receives it
 * in finally, so the click is recorded even if going back throws.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvoiceListBackClickListener implements View.OnClickListener {
   private static final JoinPoint.StaticPart ONCLICK_STATIC_PART;

   final InvoiceListActivity activity;

   static {
      Factory factory = new Factory(
         "InvoiceListActivity.java",
         InvoiceListBackClickListener.class
      );
      ONCLICK_STATIC_PART = factory.makeSJP(
         "method-execution",
         factory.makeMethodSig(
            "1",
            "onClick",
            "com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity$1",
            "android.view.View",
            "arg0",
            "",
            "void"
         ),
         70
      );
   }

   public InvoiceListBackClickListener(InvoiceListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ONCLICK_STATIC_PART, this, this, view);

      try {
         this.activity.onBackPressed();
      } finally {
         ClickTrackAspect.getInstance();
         ClickTrackAspect.trackClick(joinPoint);
      }
   }
}
