package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.InvitationListActivity;

public class InvitationFirstListener implements View.OnClickListener
{
    // 切面织入的连接点
    private static final TracePoint.Site ajc$tjp_0;

    final InvitationListActivity activity;

    static
    {
        TracePointFactory factory = new TracePointFactory("InvitationListActivity.java", InvitationFirstListener.class);
        ajc$tjp_0 = factory.makeSite("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.InvitationListActivity$2",
                "android.view.View", "v", "", "void"), 93);
    }
    
    public InvitationFirstListener(InvitationListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        TracePoint point = TracePointFactory.makePoint(ajc$tjp_0, this, this, v);
        try
        {
            // Passes code 1001. The second listener passes 1002, and the two codes must stay
            // distinct for switchList.
            InvitationListActivity.switchList(activity, 1001);
        }
        finally
        {
            // Reported in finally, so the aspect sees every click even if switching throws.
            ClickAspect.aspectOf();
            ClickAspect.afterClick(point);
        }
    }
}
