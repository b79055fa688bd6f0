package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.vip.activity.MyUserEmptyTip;

/** 
 * 用户emptyTip返回点击事件
 */
public class MyUserEmptyTipCloseListener implements View.OnClickListener
{
    // 切面织入的连接点
    private static final TracePoint.Site ajc$tjp_0;

    final MyUserEmptyTip tip;

    static
    {
        // Built once when the class loads. Every click reuses this site.
        TracePointFactory factory = new TracePointFactory("MyUserEmptyTip.java", MyUserEmptyTipCloseListener.class);
        ajc$tjp_0 = factory.makeSite("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.lorvalix.biz.mine.vip.activity.MyUserEmptyTip$1", "android.view.View", "v", "",
                "void"), 32);
    }
    
    public MyUserEmptyTipCloseListener(MyUserEmptyTip tip)
    {
        this.tip = tip;
    }

    @Override
    public void onClick(View v)
    {
        TracePoint point = TracePointFactory.makePoint(ajc$tjp_0, this, this, v);
        try
        {
            tip.finish();
        }
        finally
        {
            // Reported in finally, so the aspect sees every click even if finish throws.
            ClickAspect.aspectOf();
            ClickAspect.afterClick(point);
        }
    }
}
