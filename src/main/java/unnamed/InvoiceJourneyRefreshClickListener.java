/*
 * Click handler on InvoiceJourneyActivity that calls loadList with false; unlike the pull-down
 * path it does not reset the selection or pass true. The click's join point is made from a static
 * part built once when the class loads. It reaches ClickTrackAspect.trackClick in finally even if
 * loading throws, so every click is counted.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvoiceJourneyRefreshClickListener implements View.OnClickListener {
   private static final JoinPoint.StaticPart ONCLICK_STATIC_PART;

   final InvoiceJourneyActivity activity;

   static {
      Factory factory = new Factory(
         "InvoiceJourneyActivity.java",
         InvoiceJourneyRefreshClickListener.class
      );
      ONCLICK_STATIC_PART = factory.makeSJP(
         "method-execution",
         factory.makeMethodSig(
            "1",
            "onClick",
            "com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity$1",
            "android.view.View",
            "arg0",
            "",
            "void"
         ),
         251
      );
   }

   public InvoiceJourneyRefreshClickListener(InvoiceJourneyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ONCLICK_STATIC_PART, this, this, view);

      try {
         InvoiceJourneyActivity.loadList(this.activity, false);
      } finally {
         ClickTrackAspect.getInstance();
         ClickTrackAspect.trackClick(joinPoint);
      }
   }
}
