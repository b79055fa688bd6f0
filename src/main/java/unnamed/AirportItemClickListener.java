/*
 * Handles a tap on an airport row in SelectAirportFragment. The row's Integer tag indexes both the
 * fragment's holders and the airport list given to the constructor. The chosen holder and the
 * converted airport are stored on the fragment, and the airport also keeps that index. If the
 * fragment is modifying a destination, it sends that request. Otherwise it returns the airport and
 * city in a Bundle to the result listener and pops the fragment. Each click is then reported to
 * ClickTrackAspect.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.lorvalix.order.fragment.SelectAirportFragment;

import java.util.ArrayList;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AirportItemClickListener implements View.OnClickListener {
    final SelectAirportFragment fragment;
    /**
     * Raw list whose entries are cast to Station; it must be in the same order as the fragment's
     * holders, because one tag indexes both.
     */
    final ArrayList airportList;
    private static final JoinPoint.StaticPart onClickJoinPoint;

    public AirportItemClickListener(SelectAirportFragment fragment, ArrayList airportList) {
        super();
        this.fragment = fragment;
        this.airportList = airportList;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(AirportItemClickListener.onClickJoinPoint, this, this, view);
        try
        {
            // The row must carry an Integer tag. A missing tag gives null, and the unboxing below
            // throws, though tracking in finally still runs.
            Integer tag = (Integer)view.getTag();
            SelectAirportFragment.setSelectedHolder(this.fragment, SelectAirportFragment.getHolders(this.fragment).get(tag.intValue()));
            SelectAirportFragment.setSelectedAirport(this.fragment, SelectAirportFragment.toAirportInfo(this.fragment, (Station) this.airportList.get(tag.intValue())));
            SelectAirportFragment.getSelectedAirport(this.fragment).index = tag;
            if(SelectAirportFragment.isModifyDestination(this.fragment)) {
                SelectAirportFragment.requestModifyDestination(this.fragment);
            }
            else
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable("AirportInfo", SelectAirportFragment.getSelectedAirport(this.fragment));
                bundle.putSerializable("city", SelectAirportFragment.getCity(this.fragment));
                if(SelectAirportFragment.getListener(this.fragment) != null)
                {
                    SelectAirportFragment.getResultListener(this.fragment).onResult(bundle);
                }

                this.fragment.popSelf();
            }
        }

        finally {
            // Sits in finally, so the click is tracked whether the branches above return normally
            // or throw.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("SelectAirportFragment.java", AirportItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.fragment.SelectAirportFragment$1", "android.view.View", "v", "", "void"), 194);
    }
}
