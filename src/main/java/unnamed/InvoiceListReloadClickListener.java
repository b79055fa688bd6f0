/*
 * Click listener whose join point comes from a static part created once in the static initializer.
 * The handler asks InvoiceListActivity to load without resetting the page number, unlike the
 * pull-down path. trackClick runs in finally, so a click whose load throws is still recorded.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Reload control on the invoice list. It calls loadInvoices with false and records the click.
 */
public class InvoiceListReloadClickListener implements View.OnClickListener {
   private static final JoinPoint.StaticPart ONCLICK_STATIC_PART;

   final InvoiceListActivity activity;

   static {
      Factory factory = new Factory(
         "InvoiceListActivity.java",
         InvoiceListReloadClickListener.class
      );
      ONCLICK_STATIC_PART = factory.makeSJP(
         "method-execution",
         factory.makeMethodSig(
            "1",
            "onClick",
            "com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity$2",
            "android.view.View",
            "view",
            "",
            "void"
         ),
         88
      );
   }

   public InvoiceListReloadClickListener(InvoiceListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ONCLICK_STATIC_PART, this, this, view);

      try {
         // The page number is left as it is, so the request is for whichever page the activity
         // currently holds.
         InvoiceListActivity.loadInvoices(this.activity, false);
      } finally {
         ClickTrackAspect.getInstance();
         ClickTrackAspect.trackClick(joinPoint);
      }
   }
}
