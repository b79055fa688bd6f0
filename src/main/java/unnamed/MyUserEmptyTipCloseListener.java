/*
 * Click listener that closes the empty tip screen and reports the click to the click tracking
 * aspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.vip.activity.MyUserEmptyTip;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/** 
 * 用户emptyTip返回点击事件
 */
public class MyUserEmptyTipCloseListener implements View.OnClickListener
{
    // 切面织入的连接点
    private static final JoinPoint.StaticPart ajc$tjp_0;

    final MyUserEmptyTip tip;

    static
    {
        Factory factory = new Factory("MyUserEmptyTip.java", MyUserEmptyTipCloseListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.vip.activity.MyUserEmptyTip$1", "android.view.View", "v", "",
                "void"), 32);
    }
    
    public MyUserEmptyTipCloseListener(MyUserEmptyTip tip)
    {
        this.tip = tip;
    }

    @Override
    public void onClick(View v)
    {
        // The join point carries this listener and the clicked view, and it is made before finish
        // so the report has it even if finish fails.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            tip.finish();
        }
        finally
        {
            // Kept in finally so every click is tracked.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(point);
        }
    }
}
