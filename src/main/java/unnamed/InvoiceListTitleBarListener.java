/*
 * DialogCallback bound to InvoiceListActivity whose left and right button handlers both do
 * nothing, so pressing either button has no effect here.
 */
package unnamed;

import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;

public final class InvoiceListTitleBarListener extends DialogCallback {
   final InvoiceListActivity activity;

   public InvoiceListTitleBarListener(InvoiceListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLeftButtonClick(int which) {}

   @Override
   public final void onRightButtonClick(int which) {}
}
