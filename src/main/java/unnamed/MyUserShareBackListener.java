/*
 * Click listener for the share page's back control. It calls the activity's onBackPressed, so the
 * click behaves like the system back key, and then records the click for tracking. The record sits
 * in finally, so it is made even if onBackPressed throws.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyUserShareBackListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final MyUserShareActivity activity;

    static {
        Factory factory = new Factory("MyUserShareActivity.java", MyUserShareBackListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.share.activity.MyUserShareActivity$1", "android.view.View", "arg0", "", "void"), 328);
    }

    public MyUserShareBackListener(MyUserShareActivity myUserShareActivity) {
        this.activity = myUserShareActivity;
    }

    @Override
    public void onClick(View view) {
        // Created before the body runs so that the finally block has it to report.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        try {
            this.activity.onBackPressed();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
