/*
 * Resets the address filter of ElectronicOrderAddressFilterActivity on a click: it hides the down
 * button, puts a right arrow on the up button, toggles the address type, empties the search box
 * and reloads the addresses, in that order. Each click is wrapped in an AspectJ join point built
 * from a static part made once per class. The join point reaches ClickTrackAspect.trackClick in a
 * finally block, so the click is recorded whether the steps finish or throw.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderAddressFilterActivity;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ElectronicOrderAddressFilterClearListener implements View.OnClickListener {
   private static final JoinPoint.StaticPart ONCLICK_STATIC_PART;

   final ElectronicOrderAddressFilterActivity activity;

   static {
      Factory factory = new Factory(
         "ElectronicOrderAddressFilterActivity.java",
         ElectronicOrderAddressFilterClearListener.class
      );
      ONCLICK_STATIC_PART = factory.makeSJP(
         "method-execution",
         factory.makeMethodSig(
            "1",
            "onClick",
            "com.lorvalix.biz.mine.invoice.activity.ElectronicOrderAddressFilterActivity$3",
            "android.view.View",
            "v",
            "",
            "void"
         ),
         98
      );
   }

   public ElectronicOrderAddressFilterClearListener(ElectronicOrderAddressFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // One join point per click, with this listener as both this and target and the clicked view
      // as its only argument.
      JoinPoint joinPoint = Factory.makeJP(ONCLICK_STATIC_PART, this, this, view);

      try {
         ElectronicOrderAddressFilterActivity.getDownButton(this.activity).setVisibility(View.GONE);
         ElectronicOrderAddressFilterActivity.getUpButton(this.activity).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            this.activity.getResources().getDrawable(R.drawable.arrow_electronic_right),
            null
         );
         ElectronicOrderAddressFilterActivity.toggleAddressType(this.activity);
         // The search box is emptied before the reload, so a filter applied from this text to the
         // reloaded addresses (as ElectronicOrderAddressQueryCallback does) starts from no text.
         ElectronicOrderAddressFilterActivity.getSearchEdit(this.activity).setText("");
         ElectronicOrderAddressFilterActivity.reloadAddresses(this.activity);
      } finally {
         ClickTrackAspect.getInstance();
         ClickTrackAspect.trackClick(joinPoint);
      }
   }
}
