/*
 * Closes SelectCityActivity on a click and reports each click to ClickTrackAspect through an
 * AspectJ join point.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.activity.flight.SelectCityActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseCityClickListener implements View.OnClickListener {
    final SelectCityActivity cityActivity;

    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("SelectCityActivity.java", CloseCityClickListener.class);
        // The static part is built once per class and names the onClick of SelectCityActivity$3,
        // so tracking reports these clicks under that signature rather than under this class.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.ixratia.ucar.activity.flight.SelectCityActivity$3", "android.view.View", "v", "",
                "void"), 178);
    }

    public CloseCityClickListener(final SelectCityActivity activity) {
        this.cityActivity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            // trackClick sits in the finally block, so the click is reported even if finish
            // throws.
            this.cityActivity.finish();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
