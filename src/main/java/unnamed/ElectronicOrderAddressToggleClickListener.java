/*
 * Click handler that shows or hides the view returned by getDownButton on its
 * ElectronicOrderAddressFilterActivity. It swaps the arrow icon on the view returned by
 * getUpButton to match, then reports the click to ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderAddressFilterActivity;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ElectronicOrderAddressToggleClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ElectronicOrderAddressFilterActivity addressFilterActivity;

    // Static part of the onClick join point used for click tracking
    static
    {
        Factory factory = new Factory("ElectronicOrderAddressFilterActivity.java", ElectronicOrderAddressToggleClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.ElectronicOrderAddressFilterActivity$2", "android.view.View", "v", "", "void"), 87);
    }

    public ElectronicOrderAddressToggleClickListener(ElectronicOrderAddressFilterActivity paramElectronicOrderAddressFilterActivity)
    {
        this.addressFilterActivity = paramElectronicOrderAddressFilterActivity;
    }

    @Override
    public void onClick(View v)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            // The icon is chosen from the visibility before it flips, so it describes the new
            // state: a hidden (GONE) view gets arrow_electronic_down as it opens, and a shown one
            // gets arrow_electronic_right as it closes. The drawable goes in the right-hand slot,
            // and the other three slots are cleared.
            if (ElectronicOrderAddressFilterActivity.getDownButton(this.addressFilterActivity).getVisibility() == View.GONE) {
                ElectronicOrderAddressFilterActivity.getUpButton(this.addressFilterActivity).setCompoundDrawablesWithIntrinsicBounds(null, null, this.addressFilterActivity.getResources().getDrawable(R.drawable.arrow_electronic_down), null);
            } else {
                ElectronicOrderAddressFilterActivity.getUpButton(this.addressFilterActivity).setCompoundDrawablesWithIntrinsicBounds(null, null, this.addressFilterActivity.getResources().getDrawable(R.drawable.arrow_electronic_right), null);
            }
            // Only GONE becomes VISIBLE; VISIBLE and INVISIBLE both become GONE, which matches the
            // icon test above, since that test also checks only for GONE.
            ElectronicOrderAddressFilterActivity.getDownButton(this.addressFilterActivity).setVisibility(ElectronicOrderAddressFilterActivity.getDownButton(this.addressFilterActivity).getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            return;
        }
        finally
        {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
