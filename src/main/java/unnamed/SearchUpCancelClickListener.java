/*
 * Cancel-button click handler for the up-address fragment. It clears stored locations through
 * LocationUtil and records the click via AspectJ click tracking.
 */
package unnamed;

import android.view.View;

import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchUpCancelClickListener implements android.view.View.OnClickListener{

	private static final JoinPoint.StaticPart ajc$staticPart;
	static {
		Factory factory = new Factory("SearchUpAddressActivityFragment.java",
				SearchUpCancelClickListener.class);
		// The AspectJ static join point for onClick(View) is created once per class and reused on
		// every click.
		ajc$staticPart = factory.makeSJP("method-execution",
				factory
						.makeMethodSig(
								"1",
								"onClick",
								"com.lorvalix.order.fragment.SearchUpAddressActivityFragment$6",
								"android.view.View", "arg0", "", "void"), 476);
	}

	final SearchUpAddressActivityFragment fragment;
	
	public  SearchUpCancelClickListener(SearchUpAddressActivityFragment searchupaddressactivityfragment) {
		super();
		this.fragment = searchupaddressactivityfragment;
	}
	
	@Override
	public void onClick(View arg0) {
		 JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, arg0);
		 // Tracking is in finally, so the click counts even if clearing locations throws.
		 try {
		         LocationUtil.clearLocations();
		} finally{
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}

}
