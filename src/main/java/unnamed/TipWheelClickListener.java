/*
 * Click listener of a TipPiecesFragment. It closes the fragment, then sends the tip at the wheel's
 * current position to the fragment's result callback, and records every click through
 * ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.cytavia.order.fragement.TipPiecesFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TipWheelClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final TipPiecesFragment fragment;
    /**
     * The wheel whose current item index selects the tip from the fragment's list of pieces.
     */
    final AbstractWheel wheel;

    // join point describing onClick, used for click tracking
    static {
        Factory factory = new Factory("TipPiecesFragment.java", TipWheelClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cytavia.order.fragement.TipPiecesFragment$2", "android.view.View", "v", "",
                        "void"), 72);
    }

    public TipWheelClickListener(TipPiecesFragment fragment, AbstractWheel wheel) {
        super();
        this.fragment = fragment;
        this.wheel = wheel;
    }

    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(TipWheelClickListener.onClickStaticPart, this, this, v);
        try {
            // popSelf runs first, so the result callback fires only after the fragment has been
            // closed.
            this.fragment.popSelf();
            // No result is sent while the fragment has no listener. Otherwise the value at the
            // wheel's index is sent: with pieces [0, 5, 10] and index 2, the tip is 10.
            if(TipPiecesFragment.getPieceListener(this.fragment) != null) {
                TipPiecesFragment.getPieceCallback(this.fragment).onResult(TipPiecesFragment.getPieces(this.fragment).get(this.wheel
                        .getCurrentItem()));
            }
        } finally {
            // Because this sits in finally, the click is logged even if popSelf or the callback
            // throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
