/*
 * Closes SelectPhoneActivity on a click and reports each click to ClickTrackAspect through an
 * AspectJ join point.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.activity.login.SelectPhoneActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClosePhoneClickListener implements View.OnClickListener {
    final SelectPhoneActivity phoneActivity;

    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("SelectPhoneActivity.java", ClosePhoneClickListener.class);
        // The static part is built once per class and names the onClick of SelectPhoneActivity$1,
        // so tracking reports these clicks under that signature rather than under this class.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.ixratia.ucar.activity.login.SelectPhoneActivity$1", "android.view.View", "v", "",
                "void"), 73);
    }

    public ClosePhoneClickListener(final SelectPhoneActivity activity) {
        this.phoneActivity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            // trackClick sits in the finally block, so the click is reported even if finish
            // throws.
            this.phoneActivity.finish();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
