package unnamed;

import android.view.View;

import com.cytavia.order.fragement.TipPiecesFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Another click listener of a TipPiecesFragment. It closes the fragment through popSelf and logs
 * every click through ClickTrackAspect with a join point prepared when the class loads.
 */
public class TipPiecesMarkClickListener implements View.OnClickListener {
    /**
     * Shared, per-class description of onClick; makeJP combines it on each click with this
     * listener and the view that was tapped.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;
    final TipPiecesFragment fragment;

    // join point describing onClick, used for click tracking
    static {
        Factory factory = new Factory("TipPiecesFragment.java", TipPiecesMarkClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cytavia.order.fragement.TipPiecesFragment$3", "android.view.View", "v", "",
                        "void"), 83);
    }

    public TipPiecesMarkClickListener(TipPiecesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(TipPiecesMarkClickListener.onClickStaticPart, this, this, v);
        // Tracking sits in finally, so a click is still logged if popSelf fails, and the failure
        // then propagates to the caller.
        try {
            this.fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
