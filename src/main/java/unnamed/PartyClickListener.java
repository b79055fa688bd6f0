/*
 * Click listener for a party fragment that only records clicks. Each click wraps this listener and
 * the view in an AspectJ join point for ClickTrackAspect.trackClick.
 */
package unnamed;

import android.view.View;

import com.lorvalix.order.fragment.PartyFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PartyClickListener implements android.view.View.OnClickListener{

	private static final JoinPoint.StaticPart ajc$staticPart;
	static {
		Factory factory = new Factory("PartyFragment.java", PartyClickListener.class);
		// Created once at class load, this static join-point part describes an onClick(View)
		// execution and is reused on every click.
		ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.fragment.PartyFragment$1", "android.view.View", "v", "", "void"), 47);
	}

	final PartyFragment fragment;

	public  PartyClickListener(PartyFragment partyfragment) {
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
