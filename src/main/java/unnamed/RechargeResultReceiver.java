/*
 * On each broadcast it receives, gives the recharge layout the pay types from a new
 * PromotionHelper, then refreshes the layout's rolling text.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout;

public final class RechargeResultReceiver extends BroadcastReceiver {
   final RechargeCommonLayout layout;

   static {
      ELibrary.getLibrary().i1("ODMz");
   }

   public RechargeResultReceiver(final RechargeCommonLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // The pay channels have loaded: the layout takes them and rolls their slogans.
      RechargeCommonLayout.setMethodList(layout, new PromotionHelper().getPayTypes());
      // Neither the context nor the intent is read, so every delivered broadcast triggers the same
      // reload.
      RechargeCommonLayout.refreshRollTextOf(layout);
    }
}
