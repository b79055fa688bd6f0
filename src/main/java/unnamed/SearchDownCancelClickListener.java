/*
 * Cancel-button click handler for a search-address fragment. It clears stored locations through
 * LocationUtil, then records the click with AspectJ click tracking.
 */
package unnamed;

import android.view.View;

import com.lorvalix.order.fragment.SearchDownAddressFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchDownCancelClickListener implements android.view.View.OnClickListener{

	private static final JoinPoint.StaticPart ajc$staticPart;
	static {
		Factory factory = new Factory("SearchDownAddressFragment.java", SearchDownCancelClickListener.class);
		// Static join point for onClick(View), built once when the class loads.
		ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.fragment.SearchDownAddressFragment$5", "android.view.View", "arg0", "", "void"), 226);
	}

	final SearchDownAddressFragment fragment;
	
	public  SearchDownCancelClickListener(SearchDownAddressFragment searchdownaddressfragment) {
		super();
		this.fragment = searchdownaddressfragment;
	}
	
	@Override
	public void onClick(View arg0) {
		 JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, arg0);
		 // Tracking is in finally, so the click is logged even if clearing locations throws.
		 try {
	            LocationUtil.clearLocations();
		} finally{
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}

}
