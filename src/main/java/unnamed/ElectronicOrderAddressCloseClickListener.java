/*
 * Click handler bound to one ElectronicOrderAddressFilterActivity: a click finishes that activity,
 * and then the click is reported to ClickTrackAspect. The join point for each click is built from
 * a static part created once when the class loads, so tracking gets the same method signature
 * every time.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderAddressFilterActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ElectronicOrderAddressCloseClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ElectronicOrderAddressFilterActivity addressFilterActivity;

    // Static part of the onClick join point used for click tracking
    static
    {
        Factory factory = new Factory("ElectronicOrderAddressFilterActivity.java", ElectronicOrderAddressCloseClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.ElectronicOrderAddressFilterActivity$1", "android.view.View", "v", "", "void"), 81);
    }

    public ElectronicOrderAddressCloseClickListener(ElectronicOrderAddressFilterActivity paramElectronicOrderAddressFilterActivity)
    {
        this.addressFilterActivity = paramElectronicOrderAddressFilterActivity;
    }

    @Override
    public void onClick(View v)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            // The finally block below runs after finish() returns or throws, so every click
            // reaches trackClick.
            this.addressFilterActivity.finish();
            return;
        }
        finally
        {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
