/*
 * Back-button click handler for the create-order fragment that forwards each click to the
 * fragment's onBackPressed and records it through AspectJ click tracking.
 */
package unnamed;

import android.view.View;

import com.lorvalix.order.fragment.CreateOrderFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreateOrderBackClickListener implements android.view.View.OnClickListener{

	private static final JoinPoint.StaticPart ajc$staticPart;
	static {
		Factory factory = new Factory("CreateOrderFragment.java", CreateOrderBackClickListener.class);
		// Built once per class: a static AspectJ join point describing an onClick(View) method
		// execution, reused for every click.
		ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.fragment.CreateOrderFragment$2", "android.view.View", "view", "", "void"), 259);
	}

	final CreateOrderFragment fragment;

	public CreateOrderBackClickListener(CreateOrderFragment createorderfragment)
    {
        super();
        fragment = createorderfragment;
    }

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
		// Tracking sits in finally, so the click is recorded even if onBackPressed throws.
		try {
			this.fragment.onBackPressed();
		} finally{
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
		
	}
	
}
