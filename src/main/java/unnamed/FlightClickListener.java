/*
 * Order-page click listener for a FlightTransferPresenter. The flight number layout opens flight
 * search, and the boarding time layout shows FlightDelayTime seeded with the presenter's delay
 * index. Three more ids select arrival service, select departure service or clear the flight.
 * Every click then also passes to OrderClickListener.onClick, so shared ids run there and the
 * click is tracked at both levels.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.ixratia.ucar.fragment.FlightDelayTime;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightClickListener extends OrderClickListener {
    private FlightTransferPresenter flightPresenter;
    private OrderCreateView activity;
    private Context mContext;
    private static final JoinPoint.StaticPart onClickJoinPoint;

    public FlightClickListener(FlightTransferPresenter presenter, OrderCreateView activity) {
        super(presenter, activity);
        this.flightPresenter = presenter;
        this.activity = activity;
        this.mContext = Activity.class.cast(this.activity);
    }

    @Override
    public boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id) {
        return super.onChildClick(listView, view, groupPosition, childPosition, id);
    }

    @Override
    public final BasePresenter getPresenter() {
        return this.flightPresenter;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(FlightClickListener.onClickJoinPoint, this, this, view);
        try
        {
            int id = view.getId();
            if(id == R.id.flight_number_layout)
            {
                this.flightPresenter.openFlightSearch();
            }
            else if(id == R.id.boarding_time_picker_layout)
            {
                // The presenter's delayIndex is passed as "index", and FlightDelayResultCallback
                // is given the presenter. The fragment is shown with no container id and the fade
                // animation. presenter.mContext must be a BaseActivity, or the cast throws.
                FlightTransferPresenter presenter = this.flightPresenter;
                Bundle bundle = new Bundle();
                bundle.putInt("index", presenter.delayIndex);
                ((BaseActivity) presenter.mContext).showFragment(View.NO_ID, FlightDelayTime.class, bundle, new FlightDelayResultCallback(presenter), BaseActivity.ANIM_FADE);
            }
            else if(id != R.id.company_option_layout)
            {
                // company_option_layout never enters this block; it is handled only by
                // super.onClick below, which calls onLocationChanged for it.
                if(id == R.id.flight_arrive_title)
                {
                    this.flightPresenter.selectArriveService();
                }
                else if(id == R.id.flight_sent_title)
                {
                    this.flightPresenter.selectDepartService();
                }
                else if(id == R.id.flight_delete)
                {
                    this.flightPresenter.clearFlightInfo();
                }
            }

            // Runs for every id, matched above or not, so the base mapping and its own click
            // tracking always follow.
            super.onClick(view);
        }
        finally
        {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }

    static {
        Factory factory = new Factory("FlightClickListener.java", FlightClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.listen.FlightClickListener", "android.view.View", "v", "", "void"), 31);
    }
}
