/*
 * Click handler for a search-address fragment that dismisses its popup. If the search box is
 * empty, it also resets the screen to its empty state. The click is then recorded through AspectJ
 * tracking.
 */
package unnamed;

import android.view.View;

import com.lorvalix.order.fragment.SearchDownAddressFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchDownClearClickListener implements android.view.View.OnClickListener{

	private static final JoinPoint.StaticPart ajc$staticPart;
	static {
		Factory factory = new Factory("SearchDownAddressFragment.java",
				SearchDownClearClickListener.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.lorvalix.order.fragment.SearchDownAddressFragment$3",
						"android.view.View", "v", "", "void"), 181);
	}

	final SearchDownAddressFragment fragment;
	
	public  SearchDownClearClickListener(SearchDownAddressFragment searchdownaddressfragment) {
		super();
		this.fragment = searchdownaddressfragment;
	}
	
	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, v);
		try {
			if(SearchDownAddressFragment.getPopupHelper(fragment).isShowing())
		        SearchDownAddressFragment.getPopupHelper(fragment).dismiss();
			// With non-empty text, the list and search state stay untouched. With empty text,
			// search is turned off, the clear button is made visible and the list is hidden before
			// the view model is marked empty.
			if(SearchDownAddressFragment.getSearchInput(fragment).getText().toString().isEmpty())
	        {
				fragment.setSearchEnabled(false);
				SearchDownAddressFragment.getClearButton(fragment).setVisibility(View.VISIBLE);
	            fragment.setListVisible(false);
	            fragment.getViewModel().setEmptyState(true);
	        }
		} finally{
			// Runs in finally, so the click is tracked even if dismissing or resetting throws.
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
		
	}

}
