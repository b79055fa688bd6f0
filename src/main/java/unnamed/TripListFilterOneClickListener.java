/*
 * Switches the trip list to its first filter when tapped. It marks the filter as selected, sets
 * the list type to 1 and asks the list view to refresh. Tracking follows in the finally block.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TripListFilterOneClickListener implements View.OnClickListener
{
    final TripListActivity activity;

    public TripListFilterOneClickListener(TripListActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view)
    {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try
        {
            activity.selectFilterOne();
            // The type is changed before the refresh is started. Type 1 is also the value for
            // which TripListDeleteClickListener checks pay mode 4.
            TripListActivity.setListType(activity, 1);
            TripListActivity.getTripListView(activity).refresh(true);
        }
        finally
        {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(joinPoint);
        }
    }

    private static final JoinPoint.StaticPart onClickStaticPart;
    // Builds the static join point info used to track onClick.
    static {
        Factory joinPointFactory = new Factory("TripListActivity.java", TripListFilterOneClickListener.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripListActivity$6", "android.view.View", "view", "", "void"), 209);
    }
}
