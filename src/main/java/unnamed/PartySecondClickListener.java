/*
 * Second click listener for a party fragment; it also does nothing but tracking. Every click
 * builds an AspectJ join point from this listener and the view and passes it to ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.order.fragment.PartyFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PartySecondClickListener implements android.view.View.OnClickListener{

	private static final JoinPoint.StaticPart ajc$staticPart;
	static {
		Factory factory = new Factory("PartyFragment.java",
				PartySecondClickListener.class);
		// The static part is built once at class load. Its signature strings name the declaring
		// type this listener reports in tracking.
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.lorvalix.order.fragment.PartyFragment$2",
						"android.view.View", "v", "", "void"), 59);
	}

	final PartyFragment fragment;

	public  PartySecondClickListener(PartyFragment partyfragment) {
		super();
		this.fragment = partyfragment;
	}
	
	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, v);
		ClickTrackAspect.getInstance();
		ClickTrackAspect.trackClick(joinPoint);
		}

}
