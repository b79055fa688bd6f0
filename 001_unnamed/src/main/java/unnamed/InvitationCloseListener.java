package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.InvitationListActivity;

/** 
 * 关闭页面点击事件
 */
public class InvitationCloseListener implements View.OnClickListener
{
    // 切面织入的连接点
    private static final TracePoint.Site ajc$tjp_0;

    final InvitationListActivity activity;

    static
    {
        TracePointFactory factory = new TracePointFactory("InvitationListActivity.java", InvitationCloseListener.class);
        ajc$tjp_0 = factory.makeSite("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.InvitationListActivity$1",
                "android.view.View", "v", "", "void"), 86);
    }
    
    public InvitationCloseListener(InvitationListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        TracePoint point = TracePointFactory.makePoint(ajc$tjp_0, this, this, v);
        try
        {
            // Closes the invitation list page directly through finish.
            activity.finish();
        }
        finally
        {
            // Reported in finally, so the aspect sees every click even if finish throws.
            ClickAspect.aspectOf();
            ClickAspect.afterClick(point);
        }
    }
}
