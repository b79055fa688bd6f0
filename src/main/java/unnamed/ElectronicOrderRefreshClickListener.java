/*
 * Click handler bound to one ElectronicOrderActivity. Each click calls the activity's static
 * openAddressFilter and then, in a finally block, reports the click to ClickTrackAspect, so
 * tracking happens even if that call throws.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * This listener opens the address filter through openAddressFilter; it does not reload anything.
 */
public class ElectronicOrderRefreshClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ElectronicOrderActivity activity;

    // Static part of the onClick join point used for click tracking
    static
    {
        Factory factory = new Factory("ElectronicOrderActivity.java", ElectronicOrderRefreshClickListener.class);
        // The static part is made once at class load; each click wraps it, this listener and the
        // clicked view in a new join point.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity$4", "android.view.View", "v", "", "void"), 149);
    }

    public ElectronicOrderRefreshClickListener(ElectronicOrderActivity paramElectronicOrderActivity)
    {
        this.activity = paramElectronicOrderActivity;
    }

    @Override
    public void onClick(View v)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            ElectronicOrderActivity.openAddressFilter(this.activity);
            return;
        }
        finally
        {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
