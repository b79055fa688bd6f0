/*
 * Deletes one flight-number history entry when its delete control is clicked, then records the
 * click for tracking. The entry leaves the stored history under the flighthistory key and then the
 * activity's in-memory list. Only after both does the adapter refresh, so the redrawn list no
 * longer shows it.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.activity.flight.FlightSearchActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FlightHistoryDeleteClickListener implements View.OnClickListener
{
	private static final JoinPoint.StaticPart onClickStaticPart;

    final FlightNumberHistoryAdapter adapter;
    final String historyKey;

    FlightHistoryDeleteClickListener(FlightNumberHistoryAdapter flightsearchadapter, String s)
    {
        adapter = flightsearchadapter;
        historyKey = s;
    }

    @Override
    public void onClick(View view)
    {
    	JoinPoint joinpoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try
        {
            // When the adapter's context is not a FlightSearchActivity, nothing is removed and
            // only the click is tracked.
            if(FlightNumberHistoryAdapter.contextOf(adapter) instanceof FlightSearchActivity)
            {
                FlightSearchActivity activity = (FlightSearchActivity)FlightNumberHistoryAdapter.contextOf(adapter);
                String key = historyKey;
                HistoryStorage.removeItem(activity.context, "flighthistory", key);
                FlightSearchActivity.getHistoryList(activity).remove(key);
                activity.historyAdapter.refresh();
            }
        }
        finally
        {
            // Tracking sits in finally, so it runs even if a removal step throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinpoint);
        }
    }

    static
    {
        Factory factory = new Factory("FlightSearchAdapter.java", FlightHistoryDeleteClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.activity.flight.FlightSearchAdapter$1", "android.view.View", "v", "", "void"), 56);
    }
}
