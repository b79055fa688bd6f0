/*
 * Click listener that reports each click to ClickTrackAspect and does nothing else.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.activity.flight.FlightNumberInfoFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightNumberInfoClickListener implements View.OnClickListener
{
    private static final JoinPoint.StaticPart onClickStaticPart;

    final FlightNumberInfoFragment fragment;

    public FlightNumberInfoClickListener(FlightNumberInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // The join point pairs the static part built at class load with this listener and the
        // clicked view.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickTrackAspect.getInstance();
        ClickTrackAspect.trackClick(point);
    }

    static 
    {
        // Built once when the class loads, so each click only wraps this shared static part in a
        // new join point.
        Factory factory = new Factory("FlightNumberInfoFragment.java",
                FlightNumberInfoClickListener.class );
        onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.ixratia.ucar.activity.flight.FlightNumberInfoFragment$3", 
                                "android.view.View", "arg0", "", "void"), 
                        140);
    }
}
