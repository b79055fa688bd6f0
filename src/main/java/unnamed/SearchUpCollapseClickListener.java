/*
 * Click handler that collapses the up-address search screen. It hides the request-location view,
 * and if the activity is still alive it resizes the address container and closes a swiped row. It
 * then sets the service type, hides the list and, when the box is empty and rows exist, restores
 * the empty state. The click is tracked in finally.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchUpCollapseClickListener implements android.view.View.OnClickListener{

	private static final JoinPoint.StaticPart ajc$staticPart;
	static {
		Factory factory = new Factory("SearchUpAddressActivityFragment.java",
				SearchUpCollapseClickListener.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.lorvalix.order.fragment.SearchUpAddressActivityFragment$4",
						"android.view.View", "v", "", "void"), 410);
	}

	final SearchUpAddressActivityFragment fragment;
	
	public  SearchUpCollapseClickListener(SearchUpAddressActivityFragment searchupaddressactivityfragment) {
		super();
		this.fragment = searchupaddressactivityfragment;
	}
	
	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, v);
		try {
			if(SearchUpAddressActivityFragment.getRequestLocalView(fragment) != null)
				SearchUpAddressActivityFragment.getRequestLocalView(fragment).setVisibility(View.INVISIBLE);
			
			// Returning here still runs finally, so the click is tracked even when the activity is
			// gone, and the request view is already hidden by then.
			if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
	            return;
			if(SearchUpAddressActivityFragment.getAddressListView(fragment) != null)
			{
				 // The params are cast to RelativeLayout.LayoutParams, so the container must sit
				 // inside a RelativeLayout; the added rule places it below animated_layout.
				 ViewGroup.LayoutParams layoutparams = SearchUpAddressActivityFragment.getAddressContainer(fragment).getLayoutParams();
	             ((RelativeLayout.LayoutParams)layoutparams).addRule(RelativeLayout.BELOW, R.id.animated_layout);
	             // Display height minus 112 pixels; for example, a 1920-pixel display gives 1808.
	             layoutparams.height = fragment.getActivity().getWindowManager().getDefaultDisplay().getHeight() - 112;
	             SearchUpAddressActivityFragment.getAddressContainer(fragment).setLayoutParams(layoutparams);
	             // A row left half-swiped is closed so it does not stay open in the resized list.
	             if(SearchUpAddressActivityFragment.getAddressListView(fragment).isSwiping())
	            	 SearchUpAddressActivityFragment.getAddressListView(fragment).closeCurrentItem();
			}
			fragment.setServiceType("002");
	        fragment.setListVisible(false);
	        // All three conditions must hold: empty search text, a list view present and at least
	        // one row. Otherwise search stays enabled and the slide view is untouched.
	        if(SearchUpAddressActivityFragment.getSearchInput(fragment).getText().toString().isEmpty() && SearchUpAddressActivityFragment.getAddressListView(fragment) != null && SearchUpAddressActivityFragment.getAddressListView(fragment).getCount() > 0)
	        {
	        	fragment.setSearchEnabled(false);
	        	SearchUpAddressActivityFragment.getLeftSlideView(fragment).setVisibility(View.VISIBLE);
	            fragment.getViewModel().setEmptyState(true);
	        }
		} finally{
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
		
	}

}
