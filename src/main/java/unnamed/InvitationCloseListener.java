/*
 * Closes the invitation list screen on click and reports each click to ClickTrackAspect. The
 * static block builds one join point site when the class loads, and each onClick wraps it with
 * this listener and the clicked view before finishing the activity.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.InvitationListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/** 
 * 关闭页面点击事件
 */
public class InvitationCloseListener implements View.OnClickListener
{
    // 切面织入的连接点
    private static final JoinPoint.StaticPart ajc$tjp_0;

    final InvitationListActivity activity;

    static
    {
        Factory factory = new Factory("InvitationListActivity.java", InvitationCloseListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.InvitationListActivity$1",
                "android.view.View", "v", "", "void"), 86);
    }
    
    public InvitationCloseListener(InvitationListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Built before the try, so the finally block always has a point to hand to afterClick.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            // Closes the invitation list page directly through finish.
            activity.finish();
        }
        finally
        {
            // Reported in finally, so the aspect sees every click even if finish throws.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(point);
        }
    }
}
