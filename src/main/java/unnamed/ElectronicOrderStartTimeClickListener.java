/*
 * Closes the time filter fragment when clicked, and reports the click to ClickTrackAspect in a
 * finally block, so the report happens even if popSelf throws. Its static part names the
 * fragment's first anonymous onClick. No selected date is read or sent on this path.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.fragment.ElectronicOrderTimeFilterFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ElectronicOrderStartTimeClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart methodExecutionStaticPart;
    final ElectronicOrderTimeFilterFragment fragment;

    // AspectJ join point for onClick
    static {
        Factory factory = new Factory("ElectronicOrderTimeFilterFragment.java", ElectronicOrderStartTimeClickListener.class);
        methodExecutionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.fragment.ElectronicOrderTimeFilterFragment$1", "android.view.View", "v", "", "void"), 215);
    }

    public ElectronicOrderStartTimeClickListener(ElectronicOrderTimeFilterFragment electronicOrderTimeFilterFragment) {
        this.fragment = electronicOrderTimeFilterFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(methodExecutionStaticPart, this, this, view);
        try {
            this.fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
