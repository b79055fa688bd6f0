/*
 * Click listener for an invitation fragment whose only effect is click tracking. Each click builds
 * an AspectJ join point from this listener and the clicked view and passes it to ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.order.fragment.InvitationFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvitationClickListener implements android.view.View.OnClickListener{

	private static final JoinPoint.StaticPart ajc$staticPart;
	static {
		Factory factory = new Factory("InvitationFragment.java", InvitationClickListener.class);
		// Static join-point data, created once when the class loads and shared by every click.
		ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.fragment.InvitationFragment$1", "android.view.View", "v", "", "void"), 55);
	}

	final InvitationFragment fragment;

	public InvitationClickListener(InvitationFragment invitationfragment)
    {
        super();
        fragment = invitationfragment;
    }

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, v);
		ClickTrackAspect.getInstance();
		ClickTrackAspect.trackClick(joinPoint);
	}
}
