package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderAddressFilterActivity;

/**
 * Resets the address filter and reloads the list. Each click is also reported to ClickTrackAspect.
 */
public class ElectronicOrderAddressFilterClearListener implements View.OnClickListener {
   private static final JoinPointStaticPart ONCLICK_STATIC_PART;

   final ElectronicOrderAddressFilterActivity activity;

   static {
      JoinPointFactory factory = new JoinPointFactory(
         "ElectronicOrderAddressFilterActivity.java",
         ElectronicOrderAddressFilterClearListener.class
      );
      ONCLICK_STATIC_PART = factory.makeMethodExecution(
         "method-execution",
         factory.makeSignature(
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
      // Built before the try, so the finally block always has a join point to report.
      JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(ONCLICK_STATIC_PART, this, this, view);

      try {
         // Hides the down button. The up button keeps only a right-hand drawable, because null
         // clears the left, top and bottom slots.
         ElectronicOrderAddressFilterActivity.getDownButton(this.activity).setVisibility(View.GONE);
         ElectronicOrderAddressFilterActivity.getUpButton(this.activity).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            this.activity.getResources().getDrawable(AppResources2.DrawableRes.arrow_electronic_right),
            null
         );
         ElectronicOrderAddressFilterActivity.toggleAddressType(this.activity);
         // Setting the text fires any TextWatcher on this field. reloadAddresses runs only after
         // the field is empty.
         ElectronicOrderAddressFilterActivity.getSearchEdit(this.activity).setText("");
         ElectronicOrderAddressFilterActivity.reloadAddresses(this.activity);
      } finally {
         // Tracking is in finally, so the click is recorded even if a step above throws.
         ClickTrackAspect.getInstance();
         ClickTrackAspect.trackClick(joinPoint);
      }
   }
}
