/*
 * Skip button on the splash. It cancels everything queued on the splash handler, then asks
 * SplashActivity to schedule the move to the main map, and tracks the click.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.activity.pilot.SplashActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SplashSkipClickListener implements View.OnClickListener
{
	private static final JoinPoint.StaticPart onClickStaticPart;

    final SplashImageCallback owner;

    SplashSkipClickListener(SplashImageCallback imageCallback)
    {
        owner = imageCallback;
    }

    @Override
    public void onClick(View view)
    {
        JoinPoint joinpoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try
        {
            // Emptying the queue first means nothing posted earlier runs after the skip.
            if(owner.activity.handler != null)
            {
            	owner.activity.handler.removeCallbacksAndMessages(null);
            }
            // resetHasJumped runs before scheduleGoToMainMap; keep this order.
            SplashActivity.resetHasJumped(owner.activity);
            SplashActivity.scheduleGoToMainMap(owner.activity, false);
        }
        finally
        {
            // In finally, so even a failing navigation is still tracked.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinpoint);
        }
    }

    static
    {
        Factory joinpointfactory = new Factory("SplashActivity.java", SplashSkipClickListener.class);
        // Built once at class load and reused for every click's join point.
        onClickStaticPart = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", 
        		"com.ixratia.ucar.activity.pilot.SplashActivity$5$2", "android.view.View", "view", "", "void"), 231);
    }
}
