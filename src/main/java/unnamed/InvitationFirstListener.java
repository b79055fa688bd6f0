/*
 * Click listener that switches the invitation list screen to the tab for code 1001, then hands the
 * click to the click tracking aspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.InvitationListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvitationFirstListener implements View.OnClickListener
{
    // 切面织入的连接点
    private static final JoinPoint.StaticPart ajc$tjp_0;

    final InvitationListActivity activity;

    static
    {
        // The static part is built once for the class and describes the traced onClick, so every
        // click's join point shares it.
        Factory factory = new Factory("InvitationListActivity.java", InvitationFirstListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.InvitationListActivity$2",
                "android.view.View", "v", "", "void"), 93);
    }
    
    public InvitationFirstListener(InvitationListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Built before the action, with this listener as both this and target and the clicked view
        // as the argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            // Passes code 1001. The second listener passes 1002, and the two codes must stay
            // distinct for setTab.
            InvitationListActivity.setTab(activity, 1001);
        }
        finally
        {
            // In finally, so tracking sees the click even if setTab throws.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(point);
        }
    }
}
