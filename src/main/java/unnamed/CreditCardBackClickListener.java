/*
 * Click listener that closes the credit card description screen as if Back were pressed, then
 * reports the click to the AspectJ click tracking aspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.CreditCardDepictActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/** 
 * 返回点击事件
 */
public class CreditCardBackClickListener implements View.OnClickListener
{
    // 切面织入的连接点
    private static final JoinPoint.StaticPart ajc$tjp_0;

    final CreditCardDepictActivity activity;

    static
    {
        Factory factory = new Factory("CreditCardDepictActivity.java", CreditCardBackClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.CreditCardDepictActivity$1",
                "android.view.View", "arg0", "", "void"), 36);
    }
    
    public CreditCardBackClickListener(CreditCardDepictActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The join point pairs the static method description with this listener and the clicked
        // view, and it is built before the action so tracking has it.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            activity.onBackPressed();
        }
        finally
        {
            // In finally, so the click is reported even when onBackPressed throws.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(point);
        }
    }
}
