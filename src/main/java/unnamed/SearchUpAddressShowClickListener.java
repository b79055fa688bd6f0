/*
 * Switches SearchUpAddressFragment into its address-list state on tap. It hides the hint view and
 * places the address layout below animated_layout, sized to the display height minus 112 pixels.
 * It also closes a swiped list item, sets service type "002" and hides the list. When the search
 * input is empty and the address list has rows, it further disables search, shows the address
 * layout and sets the view model's empty state. Everything after the hint is skipped while the
 * activity is null or finishing, and the click is tracked in finally.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.order.fragment.SearchUpAddressFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchUpAddressShowClickListener implements View.OnClickListener {
    final SearchUpAddressFragment fragment;
    private static final JoinPoint.StaticPart onClickJoinPoint;

    public SearchUpAddressShowClickListener(SearchUpAddressFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(SearchUpAddressShowClickListener.onClickJoinPoint, this, this, view);
        try
        {
            // INVISIBLE hides the hint but keeps its space in the layout, unlike GONE.
            if(SearchUpAddressFragment.getHintView(this.fragment) != null)
            {
                SearchUpAddressFragment.getHintView(this.fragment).setVisibility(View.INVISIBLE);
            }

            // getActivity() is null once the fragment is detached, and getWindowManager is needed
            // below. A late click therefore changes only the hint.
            if(this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing())
            {
                if(SearchUpAddressFragment.getAddressListView(this.fragment) != null)
                {
                    // The cast needs the address layout's parent to be a RelativeLayout; addRule
                    // then places the layout under animated_layout.
                    ViewGroup.LayoutParams layoutParams = SearchUpAddressFragment.getAddressLayout(this.fragment).getLayoutParams();
                    ((RelativeLayout.LayoutParams)layoutParams).addRule(RelativeLayout.BELOW, R.id.animated_layout);
                    // Example: on a default display 1920 pixels tall, the layout becomes 1808
                    // pixels high.
                    layoutParams.height = this.fragment.getActivity().getWindowManager().getDefaultDisplay().getHeight() - 112;
                    SearchUpAddressFragment.getAddressLayout(this.fragment).setLayoutParams(layoutParams);
                    // An item left swiped open is closed.
                    if(SearchUpAddressFragment.getAddressListView(this.fragment).isSwiping())
                    {
                        SearchUpAddressFragment.getAddressListView(this.fragment).closeCurrentItem();
                    }
                }

                this.fragment.setServiceType("002");
                this.fragment.setListVisible(false);
                // All three tests must hold. Any text in the input, a null list, or a list with
                // zero rows leaves out the three calls below.
                if((SearchUpAddressFragment.getSearchInput(this.fragment).getText().toString().isEmpty()) && SearchUpAddressFragment.getAddressListView(this.fragment) != null && (SearchUpAddressFragment.getAddressListView(this.fragment).getCount() > 0))
                {
                    this.fragment.setSearchEnabled(false);
                    SearchUpAddressFragment.getAddressLayout(this.fragment).setVisibility(View.VISIBLE);
                    this.fragment.getViewModel().setEmptyState(true);
                }
            }
        } finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("SearchUpAddressFragment.java", SearchUpAddressShowClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.fragment.SearchUpAddressFragment$4", "android.view.View", "v", "", "void"), 296);
    }
}
