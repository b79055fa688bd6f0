package unnamed;

import android.view.View;

import com.ixratia.ucar.activity.flight.SelectCityActivity;

/**
 * Close button for the city picker, wrapped in click tracking.
 */
public class CloseCityClickListener implements View.OnClickListener {
    final SelectCityActivity cityActivity;

    private static final JoinPoint.JoinPointStaticPart onClickStaticPart;

    static {
        // The static part carries the method signature and line number that the tracker reports
        // for every click.
        JoinPointFactory factory = new JoinPointFactory("SelectCityActivity.java", CloseCityClickListener.class);
        onClickStaticPart = factory.createStaticPart("method-execution", factory.makeMethodSig("1", "onClick",
                "com.ixratia.ucar.activity.flight.SelectCityActivity$3", "android.view.View", "v", "",
                "void"), 178);
    }

    public CloseCityClickListener(final SelectCityActivity activity) {
        this.cityActivity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, v);
        // Tracking sits in finally, so the click is recorded even if finish() throws.
        try {
            this.cityActivity.finish();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
