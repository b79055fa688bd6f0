package unnamed;

import android.view.View;

import com.cytavia.order.fragement.TipPiecesFragment;

public class TipPiecesClickListener2 implements View.OnClickListener {
    /**
     * Built once in the static block and shared by every click on every instance.
     */
    private static final ClickJoinPoint.StaticPart onClickStaticPart;
    final TipPiecesFragment fragment;

    // join point describing onClick, used for click tracking
    static {
        ClickJoinPointFactory factory = new ClickJoinPointFactory("TipPiecesFragment.java", TipPiecesClickListener2.class);
        onClickStaticPart = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.cytavia.order.fragement.TipPiecesFragment$3", "android.view.View", "v", "",
                        "void"), 83);
    }

    public TipPiecesClickListener2(TipPiecesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Created before the try so the finally block always has it to track.
        ClickJoinPoint joinPoint = ClickJoinPointFactory.makeJoinPoint(TipPiecesClickListener2.onClickStaticPart, this, this, v);
        try {
            // If popSelf throws, the finally block still records the click.
            this.fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
