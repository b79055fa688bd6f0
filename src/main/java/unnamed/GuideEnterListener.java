/*
 * Click handler for the guide's enter button. It opens the main map from the guide activity's
 * context and finishes the guide, so the main map replaces it. Each click is wrapped in a
 * JoinPoint built from a static descriptor, and that JoinPoint is reported to ClickTrackAspect.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixratia.ucar.activity.pilot.GuideActivity;
import com.lorvalix.homepage.activity.MainMapActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuideEnterListener implements View.OnClickListener {
    final GuideActivity activity;

    public GuideEnterListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // The finally block reports the click to ClickTrackAspect even if starting the activity
        // throws.
        try {
            AppUtils.isDebugMode();
            Intent intent = new Intent(activity.context, MainMapActivity.class);
            activity.startActivity(intent);
            // Finishing removes the guide from the back stack, so Back from the main map does not
            // return here.
            activity.finish();
        } finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(joinPoint);
        }
    }

    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        // The descriptor of onClick is built once, when the class loads, and is shared by every
        // click.
        Factory factory = new Factory("GuideActivity.java", GuideEnterListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.ixratia.ucar.activity.pilot.GuideActivity$2", "android.view.View", "v", "", "void"), 159);
    }
}
