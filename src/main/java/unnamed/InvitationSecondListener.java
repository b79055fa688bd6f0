/*
 * Click listener that selects the invitation list tab for code 1002, then passes the click on to
 * the click tracking aspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.InvitationListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvitationSecondListener implements View.OnClickListener
{
    // 切面织入的连接点
    private static final JoinPoint.StaticPart ajc$tjp_0;

    final InvitationListActivity activity;

    static
    {
        // Made once when the class loads; the static part describes the traced onClick and is
        // reused by every join point.
        Factory factory = new Factory("InvitationListActivity.java", InvitationSecondListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.InvitationListActivity$3",
                "android.view.View", "v", "", "void"), 100);
    }
    
    public InvitationSecondListener(InvitationListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Created before the tab switch, with this listener as both this and target and the view
        // as the argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            // Passes code 1002. The first listener passes 1001, and the two codes must stay
            // distinct for setTab.
            InvitationListActivity.setTab(activity, 1002);
        }
        finally
        {
            // In finally, so the click is tracked even when setTab fails.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(point);
        }
    }
}
