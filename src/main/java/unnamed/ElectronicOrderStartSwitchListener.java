/*
 * Switches a time filter fragment from editing the end date back to editing the start date when
 * the start tab is clicked. It mirrors ElectronicOrderEndSwitchListener. It sets the time type,
 * turns the start title black and the end title gray, and gives the start arrow the selected
 * triangle. Each click is reported to ClickTrackAspect.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.lorvalix.biz.mine.invoice.fragment.ElectronicOrderTimeFilterFragment;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ElectronicOrderStartSwitchListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart methodExecutionStaticPart;
    final ElectronicOrderTimeFilterFragment fragment;

    // AspectJ join point for onClick
    static {
        Factory factory = new Factory("ElectronicOrderTimeFilterFragment.java", ElectronicOrderStartSwitchListener.class);
        methodExecutionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.fragment.ElectronicOrderTimeFilterFragment$4", "android.view.View", "v", "", "void"), 259);
    }

    public ElectronicOrderStartSwitchListener(ElectronicOrderTimeFilterFragment electronicOrderTimeFilterFragment) {
        this.fragment = electronicOrderTimeFilterFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(methodExecutionStaticPart, this, this, view);
        try {
            // The switch happens only while the end side is active, so tapping the start tab again
            // changes nothing.
            if (ElectronicOrderTimeFilterFragment.getTimeType(this.fragment) == ElectronicOrderTimeFilterFragment.TimeType.EndTimeType) {
                ElectronicOrderTimeFilterFragment.setTimeType(this.fragment, ElectronicOrderTimeFilterFragment.TimeType.StartTimeType);
                ElectronicOrderTimeFilterFragment.getStartTimeTitle(this.fragment).setTextColor(Color.BLACK);
                ElectronicOrderTimeFilterFragment.getEndTimeTitle(this.fragment).setTextColor(Color.GRAY);
                // triangle_selected marks the now active start side, and triangle_normal the end
                // side.
                ElectronicOrderTimeFilterFragment.getStartTimeArrow(this.fragment).setImageResource(R.drawable.triangle_selected);
                ElectronicOrderTimeFilterFragment.getEndTimeArrow(this.fragment).setImageResource(R.drawable.triangle_normal);
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
