/*
 * Closes an address area selection fragment when its back control is clicked, and reports every
 * click to ClickTrackAspect. The join point's static part describes this onClick and is built
 * once, when the class loads. Each click builds a join point from it, runs popSelf, and then
 * passes that join point to trackClick.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.fragment.AddressAreaSelectFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddressAreaBackListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart methodExecutionStaticPart;
    final AddressAreaSelectFragment fragment;

    // AspectJ join point for onClick
    static {
        Factory factory = new Factory("AddressAreaSelectFragment.java", AddressAreaBackListener.class);
        methodExecutionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.fragment.AddressAreaSelectFragment$1", "android.view.View", "v", "", "void"), 102);
    }

    public AddressAreaBackListener(AddressAreaSelectFragment addressAreaSelectFragment) {
        this.fragment = addressAreaSelectFragment;
    }

    @Override
    public void onClick(View view) {
        // The join point is built before the body runs so the finally block has it ready for
        // trackClick, even when popSelf throws.
        JoinPoint joinPoint = Factory.makeJP(methodExecutionStaticPart, this, this, view);
        try {
            this.fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
