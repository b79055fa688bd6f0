/*
 * Click handler for one ElectronicOrderActivity: when the activity's list controller exists, the
 * click calls setLoading(false) on it, and when it is null nothing changes. Either way the click
 * is reported to ClickTrackAspect afterwards.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ElectronicOrderFilterClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ElectronicOrderActivity activity;

    // Static part of the onClick join point used for click tracking
    static
    {
        Factory factory = new Factory("ElectronicOrderActivity.java", ElectronicOrderFilterClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity$5", "android.view.View", "v", "", "void"), 155);
    }

    public ElectronicOrderFilterClickListener(ElectronicOrderActivity paramElectronicOrderActivity)
    {
        this.activity = paramElectronicOrderActivity;
    }

    @Override
    public void onClick(View v)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            // The null test keeps setLoading from being called on a missing controller, which
            // would throw a NullPointerException out of onClick; the finally block would still
            // track that click.
            if (ElectronicOrderActivity.getListController(this.activity) != null) {
                ElectronicOrderActivity.getListController(this.activity).setLoading(false);
            }
            return;
        }
        finally
        {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
