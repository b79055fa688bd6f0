package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.InvitationListActivity;

public class InvitationSecondListener implements View.OnClickListener
{
    // 切面织入的连接点
    private static final TracePoint.Site ajc$tjp_0;

    final InvitationListActivity activity;

    static
    {
        TracePointFactory factory = new TracePointFactory("InvitationListActivity.java", InvitationSecondListener.class);
        ajc$tjp_0 = factory.makeSite("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.InvitationListActivity$3",
                "android.view.View", "v", "", "void"), 100);
    }
    
    public InvitationSecondListener(InvitationListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        TracePoint point = TracePointFactory.makePoint(ajc$tjp_0, this, this, v);
        try
        {
            // Passes code 1002. The first listener passes 1001, and the two codes must stay
            // distinct for switchList.
            InvitationListActivity.switchList(activity, 1002);
        }
        finally
        {
            // Reported in finally, so the aspect sees every click even if switching throws.
            ClickAspect.aspectOf();
            ClickAspect.afterClick(point);
        }
    }
}
