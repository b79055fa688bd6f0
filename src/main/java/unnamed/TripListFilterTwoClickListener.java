/*
 * Switches the trip list to its second filter when tapped. It marks that filter as selected, sets
 * the list type to 4 and asks the list view to refresh, with tracking in the finally block.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TripListFilterTwoClickListener implements View.OnClickListener
{
    final TripListActivity activity;

    public TripListFilterTwoClickListener(TripListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try
        {
            activity.selectFilterTwo();
            // Type 4 is set before the refresh starts. With this type, TripListDeleteClickListener
            // always shows the plain delete confirmation.
            TripListActivity.setListType(activity, 4);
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
        Factory joinPointFactory = new Factory("TripListActivity.java", TripListFilterTwoClickListener.class);
        // The tracked signature names TripListActivity$7 rather than this class.
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripListActivity$7", "android.view.View", "view", "", "void"), 219);
    }
}
