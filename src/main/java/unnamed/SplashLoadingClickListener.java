/*
 * Handles a tap on the splash loading image. If a target URL was saved in preferences, it leaves
 * the splash for MainMapActivity, carrying that URL, the title and the share settings. With no
 * URL, the tap is only tracked.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.homepage.activity.MainMapActivity;

import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SplashLoadingClickListener implements View.OnClickListener
{
	private static final JoinPoint.StaticPart onClickStaticPart;

	final SplashImageCallback owner;
	
	SplashLoadingClickListener(SplashImageCallback imageCallback)
	{
	    owner = imageCallback;
	}

	@Override
	public void onClick(View view)
	{
	    JoinPoint joinpoint = Factory.makeJP(onClickStaticPart, this, this, view);
	    try
	    {
	        String title = PrefsUtils.getString("loadingTitle", "");
	        String url = PrefsUtils.getString("loadingImageActivityUrl", "");
	        String shareDatas = PrefsUtils.getString("loadingShareData", "");
	        // decodeList must yield an ArrayList, since it is cast to one for the intent extra,
	        // and its items must be Parcelable.
	        List shareList = PrefsUtils.decodeList(shareDatas);
	        boolean isShowShare = PrefsUtils.getBoolean("isShowShare", false);
	        if(!TextUtils.isEmpty(url))
	        {
	            if(owner.activity.handler != null)
	            {
	            	// Clears every pending message and callback on the splash handler, so nothing
	            	// queued there runs after this jump.
	            	owner.activity.handler.removeCallbacksAndMessages(null);
	            }
	            
	            Intent intent = new Intent(owner.activity, MainMapActivity.class);
	            intent.putExtra("forwardurl", url);
	            intent.putExtra("title", title);
	            intent.putParcelableArrayListExtra("shareList", (ArrayList)shareList);
	            intent.putExtra("isShowShare", isShowShare);
	            owner.activity.startActivity(intent);
	            // Called right after startActivity, as Android requires for the transition to
	            // apply to this switch.
	            owner.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	            // Finishing removes the splash from the back stack.
	            owner.activity.finish();
	        }
	    }
	    finally{
	    	ClickTrackAspect.getInstance();
	    	ClickTrackAspect.trackClick(joinpoint);
	    }
	}
	
	 static
	    {
	        Factory joinpointfactory = new Factory("SplashActivity.java", SplashLoadingClickListener.class);
	        onClickStaticPart = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.ixratia.ucar.activity.pilot.SplashActivity$5$1", "android.view.View", "view", "", "void"), 204);
	    }
}
