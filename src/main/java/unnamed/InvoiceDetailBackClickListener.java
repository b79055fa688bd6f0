/*
 * Back control for InvoiceDetailActivity that turns a click into the activity's own onBackPressed,
 * leaving all navigation to the activity. A join point is made per click from the static part
 * prepared when the class loads. It is passed to ClickTrackAspect.trackClick in a finally block,
 * so tracking does not depend on onBackPressed completing normally.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoiceDetailActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvoiceDetailBackClickListener implements View.OnClickListener {
   private static final JoinPoint.StaticPart ONCLICK_STATIC_PART;

   final InvoiceDetailActivity activity;

   static {
      Factory factory = new Factory(
         "InvoiceDetailActivity.java",
         InvoiceDetailBackClickListener.class
      );
      ONCLICK_STATIC_PART = factory.makeSJP(
         "method-execution",
         factory.makeMethodSig(
            "1",
            "onClick",
            "com.lorvalix.biz.mine.invoice.activity.InvoiceDetailActivity$1",
            "android.view.View",
            "view",
            "",
            "void"
         ),
         42
      );
   }

   public InvoiceDetailBackClickListener(InvoiceDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // The clicked view is carried as the join point's argument so the tracker can tell which
      // control fired.
      JoinPoint joinPoint = Factory.makeJP(ONCLICK_STATIC_PART, this, this, view);

      try {
         this.activity.onBackPressed();
      } finally {
         ClickTrackAspect.getInstance();
         ClickTrackAspect.trackClick(joinPoint);
      }
   }
}
