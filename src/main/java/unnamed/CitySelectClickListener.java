/*
 * Sends the city chosen in SearchUpAddressFragment back to the host activity. It packs the view
 * model's current city into a Bundle, with useGps and isFromCustom both true. That Bundle goes to
 * finishWithResult when the host is a SearchUpAddressActivity. The click is tracked in finally.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.lorvalix.order.activity.SearchUpAddressActivity;
import com.lorvalix.order.fragment.SearchUpAddressFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CitySelectClickListener implements View.OnClickListener {
    final SearchUpAddressFragment fragment;
    private static final JoinPoint.StaticPart onClickJoinPoint;

    public CitySelectClickListener(SearchUpAddressFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(CitySelectClickListener.onClickJoinPoint, this, this, view);
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("city_info", this.fragment.getViewModel().getCityInfo());
            bundle.putBoolean("useGps", true);
            bundle.putBoolean("isFromCustom", true);
            // instanceof is also false when getActivity() is null, for example after the fragment
            // is detached; the Bundle is then built and dropped.
            if (this.fragment.getActivity() instanceof SearchUpAddressActivity) {
                ((SearchUpAddressActivity) this.fragment.getActivity()).finishWithResult(bundle);
            }
        }
        finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("SearchUpAddressFragment.java", CitySelectClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.fragment.SearchUpAddressFragment$2", "android.view.View", "view", "", "void"), 260);
    }
}
