/*
 * Opens the detail screen for a trip when the row's bottom layout is tapped. It logs an analytics
 * event, then calls openTripDetail on whichever list activity the adapter's context is,
 * TripListActivity or PartyTripListActivity. Any other context gets only the event. Click tracking
 * runs last, in the finally block.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TripListDetailClickListener implements View.OnClickListener {

	final MyTripListAdapter adapter;
	/**
	 * Captured when the row is bound, so a tap opens the trip shown at that moment.
	 */
	final TripListItemEntry entry;

	TripListDetailClickListener(MyTripListAdapter adapter,
								TripListItemEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		try {
			// The event name matches TripListItemClickListener, so analytics cannot tell the two
			// tap areas apart.
			ServiceLocator
					.getWalletService()
					.onEvent(adapter.context,
							"XC_gr_xq");

			if (adapter.context instanceof TripListActivity) {
				TripListActivity activity = (TripListActivity) adapter.context;

				activity.openTripDetail(entry);
			} else if (adapter.context instanceof PartyTripListActivity) {
				((PartyTripListActivity) adapter.context).openTripDetail(entry);
			}
		} finally {
			ClickTrackAspect.aspectOf();
			ClickTrackAspect.afterClick(joinPoint);
		}
	}

	private static final JoinPoint.StaticPart onClickStaticPart;
	// Builds the static join point info used to track onClick.
	static {
        Factory joinPointFactory = new Factory("TripListAdapter.java",
                TripListDetailClickListener.class);
        onClickStaticPart = joinPointFactory.makeSJP(
                "method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.lorvalix.biz.mine.trip.adapter.TripListAdapter$2",
                        "android.view.View", "v", "", "void"), 234);
    }
}
