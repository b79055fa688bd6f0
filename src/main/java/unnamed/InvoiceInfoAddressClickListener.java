/*
 * Click handler for the address row of InvoiceInfoActivity: it hides the keyboard first, then
 * opens AddressAreaSelectFragment with the activity's address bundle and an
 * InvoiceInfoAddressCallback that fills the city field with the chosen area. The click is tracked
 * through ClickTrackAspect in finally, whatever the outcome.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoiceInfoActivity;
import com.lorvalix.biz.mine.invoice.fragment.AddressAreaSelectFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvoiceInfoAddressClickListener implements View.OnClickListener {
   private static final JoinPoint.StaticPart ONCLICK_STATIC_PART;

   final InvoiceInfoActivity activity;

   static {
      Factory factory = new Factory(
         "InvoiceInfoActivity.java",
         InvoiceInfoAddressClickListener.class
      );
      ONCLICK_STATIC_PART = factory.makeSJP(
         "method-execution",
         factory.makeMethodSig(
            "1",
            "onClick",
            "com.lorvalix.biz.mine.invoice.activity.InvoiceInfoActivity$1",
            "android.view.View",
            "arg0",
            "",
            "void"
         ),
         190
      );
   }

   public InvoiceInfoAddressClickListener(InvoiceInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ONCLICK_STATIC_PART, this, this, view);

      try {
         InvoiceInfoActivity.hideKeyboard(this.activity);
         // With no bundle, or numProvince 0 (also what Bundle.getInt returns when the key is
         // absent), the click only hides the keyboard and no picker opens.
         if (
            this.activity.addressBundle != null &&
            this.activity.addressBundle.getInt("numProvince") != 0
         ) {
            // The callback holds this listener, which is how the chosen area finds its way back to
            // the activity's city field.
            this.activity.showFragment(
               0,
               AddressAreaSelectFragment.class,
               this.activity.addressBundle,
               new InvoiceInfoAddressCallback(this)
            );
         }
      } finally {
         ClickTrackAspect.getInstance();
         ClickTrackAspect.trackClick(joinPoint);
      }
   }
}
