package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;

/**
 * Back control on the invoice list. It forwards to onBackPressed and records the click.
 */
public class InvoiceListBackClickListener implements View.OnClickListener {
   private static final JoinPointStaticPart ONCLICK_STATIC_PART;

   final InvoiceListActivity activity;

   static {
      JoinPointFactory factory = new JoinPointFactory(
         "InvoiceListActivity.java",
         InvoiceListBackClickListener.class
      );
      ONCLICK_STATIC_PART = factory.makeMethodExecution(
         "method-execution",
         factory.makeSignature(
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
      // Built before the try, so the finally block always has it.
      JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(ONCLICK_STATIC_PART, this, this, view);

      try {
         this.activity.onBackPressed();
      } finally {
         // Tracking is in finally, so it runs even if going back throws.
         ClickTrackAspect.getInstance();
         ClickTrackAspect.trackClick(joinPoint);
      }
   }
}
