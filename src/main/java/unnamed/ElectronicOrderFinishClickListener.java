/*
 * Click handler that finishes its ElectronicOrderActivity and then reports the click to
 * ClickTrackAspect. It uses a join point built from a static part that is created once at class
 * load and reused for every click.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ElectronicOrderFinishClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ElectronicOrderActivity activity;

    // Static part of the onClick join point used for click tracking
    static
    {
        Factory factory = new Factory("ElectronicOrderActivity.java", ElectronicOrderFinishClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity$2", "android.view.View", "v", "", "void"), 136);
    }

    public ElectronicOrderFinishClickListener(ElectronicOrderActivity paramElectronicOrderActivity)
    {
        this.activity = paramElectronicOrderActivity;
    }

    @Override
    public void onClick(View v)
    {
        // The join point carries this listener as both this and target, and the clicked view as
        // its argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            // Because tracking sits in finally, it runs after finish() whether that call returns
            // normally or throws.
            this.activity.finish();
            return;
        }
        finally
        {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
