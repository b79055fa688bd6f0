/*
 * Selects one fixed recharge amount when its button is tapped. The layout's selection is cleared,
 * this selector gets the selected style, and its amount is stored. An event named after the amount
 * is then sent, the free amount input is emptied, and the layout's buttons are refreshed.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.widget.RechargeAmountSelector;
import com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RechargeButtonListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;

    final RechargeCommonLayout layout;

    final RechargeAmountSelector selector;

    static {
        Factory factory = new Factory("RechargeCommonLayout.java", RechargeButtonListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout$1", "android.view.View", "v", "", "void"), 256);
    }

    public RechargeButtonListener(RechargeCommonLayout layout,
                                  RechargeAmountSelector selector) {
        this.layout = layout;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // Clearing runs before setSelectedStyle, so whatever clearSelectionOf resets cannot
            // undo this selector's new style.
            RechargeCommonLayout.clearSelectionOf(layout);
            selector.setSelectedStyle();
            RechargeCommonLayout.setSelectedAmount(layout, selector.amount);
            // The event name is "CZ_" plus the amount read back from the layout. For example, an
            // amount of 100 gives "CZ_100".
            ServiceLocator.getWalletService().onEvent(RechargeCommonLayout.getContextOf(layout), "CZ_" + RechargeCommonLayout.getSelectedAmount(layout));
            // Emptying the typed amount after choosing means the stored selection is the only
            // amount left in the layout.
            RechargeCommonLayout.getRechargeMoneyInput(layout).setText("");
            RechargeCommonLayout.refreshButtonsOf(layout);
        } finally {
            // Tracking sits in finally, so a tap is recorded even when a step above throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
