/*
 * Dialog callback for one top-up layout. When the main button is pressed and the listener was
 * built with enabled true, it posts a successful RechargeResultEvent on the default EventBus.
 */
package unnamed;

import com.edog.ELibrary;
import de.greenrobot.event.EventBus;
import com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout;

public final class DialogButtonListener extends DialogCallback {
    final RechargeCommonLayout layout;
    final boolean enabled;

    static {
        ELibrary.getLibrary().i1("ODM4");
    }

    public DialogButtonListener(RechargeCommonLayout layout, boolean enabled) {
        this.layout = layout;
        this.enabled = enabled;
    }

    @Override
    public final void onButtonClick(int which) {
        // A finished top-up: the pages showing the balance read it again.
        if (enabled) {
            RechargeResultEvent event = new RechargeResultEvent();
            event.success = true;
            // The recharge type is read from the layout at click time, not when the listener is
            // built.
            event.rechargeType = RechargeCommonLayout.getRechargeType(layout);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public final void onLeftButtonClick(int which) {

    }

    @Override
    public final void onRightButtonClick(int which) {

    }
}
