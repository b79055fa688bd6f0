/*
 * Click handler that returns the view model's current city to the hosting activity. It puts the
 * city info and two true flags into a bundle. If the host is a SearchUpAddressActivity, it
 * finishes that activity with the bundle as its result. Tracking runs in finally.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.lorvalix.order.activity.SearchUpAddressActivity;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchUpCityClickListener implements android.view.View.OnClickListener{

	private static final JoinPoint.StaticPart ajc$staticPart;
	static {
		Factory factory = new Factory("SearchUpAddressActivityFragment.java",
				SearchUpCityClickListener.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.lorvalix.order.fragment.SearchUpAddressActivityFragment$2",
						"android.view.View", "view", "", "void"), 374);
	}

	final SearchUpAddressActivityFragment fragment;
	
	public  SearchUpCityClickListener(SearchUpAddressActivityFragment searchupaddressactivityfragment) {
		super();
		this.fragment = searchupaddressactivityfragment;
	}
	
	@Override
	public void onClick(View view) {
		 JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
		try {
			 Bundle bundle = new Bundle();
		     // putSerializable requires the value from getCityInfo to be Serializable.
		     bundle.putSerializable("city_info", fragment.getViewModel().getCityInfo());
		     bundle.putBoolean("useGps", true);
		     bundle.putBoolean("isFromCustom", true);
		    // With any other host activity, or none, the bundle is built and dropped and nothing
		    // finishes.
		    if(fragment.getActivity() instanceof SearchUpAddressActivity)
		         ((SearchUpAddressActivity)fragment.getActivity()).finishWithResult(bundle);
		} finally{
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}

}
