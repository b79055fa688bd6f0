/*
 * Back control for InvoiceDescriptionActivity: a click runs the activity's onBackPressed, so the
 * screen behaves as if the system back key were pressed. The click is wrapped in a join point
 * built from a static part that is shared by all instances. That join point is handed to
 * ClickTrackAspect.trackClick in finally, so the click is recorded even when onBackPressed throws.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoiceDescriptionActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvoiceDescriptionBackClickListener implements View.OnClickListener {
   /**
    * Built once in the static block; it describes the execution of onClick taking one View
    * argument and returning void.
    */
   private static final JoinPoint.StaticPart ONCLICK_STATIC_PART;

   final InvoiceDescriptionActivity activity;

   static {
      Factory factory = new Factory(
         "InvoiceDescriptionActivity.java",
         InvoiceDescriptionBackClickListener.class
      );
      ONCLICK_STATIC_PART = factory.makeSJP(
         "method-execution",
         factory.makeMethodSig(
            "1",
            "onClick",
            "com.lorvalix.biz.mine.invoice.activity.InvoiceDescriptionActivity$1",
            "android.view.View",
            "arg0",
            "",
            "void"
         ),
         102
      );
   }

   public InvoiceDescriptionBackClickListener(InvoiceDescriptionActivity activity) {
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
