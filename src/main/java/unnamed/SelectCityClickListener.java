/*
 * Click handler on the city row set up by LocationCityBinder. It acts only when the fragment's
 * context is a SelectCityActivity. A city whose operate_status is not 2 gets a warning toast. At
 * status 2, a tracking event named after the city is recorded and the city is passed to the
 * activity's onCitySelected. ClickTrackAspect gets the click in finally.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.R;
import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.ixratia.ucar.fragment.LocationCityFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectCityClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    /**
     * LocationCityBinder attaches this listener only after its info is found non-null, so
     * outer.info is read here without a check.
     */
    final LocationCityBinder outer;

    static {
        Factory factory = new Factory("LocationCityFragment.java", SelectCityClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.LocationCityFragment$2$1", "android.view.View", "v", "", "void"), 119);
    }

    SelectCityClickListener(LocationCityBinder locationCityBinder) {
        this.outer = locationCityBinder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            // In any other host the click does nothing beyond tracking.
            if (this.outer.fragment.getContext() instanceof SelectCityActivity) {
                if (this.outer.info.operate_status != 2) {
                    this.outer.fragment.showToast(this.outer.fragment.getString(R.string.pilot_citylist_locate_attention));
                } else {
                    // The event key is a fixed prefix plus city_name; for example, Hangzhou yields
                    // "XZCS_dqcs_Hangzhou".
                    ServiceLocator.getWalletService().trackEvent(LocationCityFragment.contextOf(this.outer.fragment), "XZCS_dqcs_" + this.outer.info.city_name);
                    ((SelectCityActivity) this.outer.fragment.getContext()).onCitySelected(this.outer.info);
                }
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
