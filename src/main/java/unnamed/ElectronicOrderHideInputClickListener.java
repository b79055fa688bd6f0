/*
 * Click handler for one ElectronicOrderActivity that first calls the activity's hideInputMethod
 * and then its static showTimeFilter. The click is reported to ClickTrackAspect after both steps.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ElectronicOrderHideInputClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ElectronicOrderActivity activity;

    // Static part of the onClick join point used for click tracking
    static
    {
        Factory factory = new Factory("ElectronicOrderActivity.java", ElectronicOrderHideInputClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity$3", "android.view.View", "v", "", "void"), 142);
    }

    public ElectronicOrderHideInputClickListener(ElectronicOrderActivity paramElectronicOrderActivity)
    {
        this.activity = paramElectronicOrderActivity;
    }

    @Override
    public void onClick(View v)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            this.activity.hideInputMethod();
            // showTimeFilter runs only after hideInputMethod returns; if hideInputMethod throws,
            // showTimeFilter is skipped, but the finally block still tracks the click.
            ElectronicOrderActivity.showTimeFilter(this.activity);
            return;
        }
        finally
        {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
