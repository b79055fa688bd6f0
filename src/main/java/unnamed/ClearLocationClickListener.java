/*
 * Clears the locations held by LocationUtil when the bound view is tapped; the fragment reference
 * is stored but never read. The click is reported to ClickTrackAspect from finally, so tracking
 * happens even if clearLocations throws.
 */
package unnamed;

import android.view.View;

import com.lorvalix.order.fragment.SearchUpAddressFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClearLocationClickListener implements View.OnClickListener {
    final SearchUpAddressFragment fragment;
    private static final JoinPoint.StaticPart onClickJoinPoint;

    public ClearLocationClickListener(SearchUpAddressFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ClearLocationClickListener.onClickJoinPoint, this, this, view);
        try {
            LocationUtil.clearLocations();
        }
        finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("SearchUpAddressFragment.java", ClearLocationClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.fragment.SearchUpAddressFragment$6", "android.view.View", "arg0", "", "void"), 362);
    }
}
