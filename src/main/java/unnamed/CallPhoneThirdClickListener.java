/*
 * Turns a click into a call to the held listener's third option, then records the click through
 * ClickTrackAspect. The AspectJ static part for onClick is built once, when the class loads. Each
 * click joins it with this object and the view into a JoinPoint for the tracker.
 */
package unnamed;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallPhoneThirdClickListener implements View.OnClickListener {
	private static final JoinPoint.StaticPart clickStaticPart;
	final CallPhoneManager manager;
	final CallPhoneListener listener;

	static {
		Factory factory = new Factory("TCarDispatchCallPhoneManager.java", CallPhoneThirdClickListener.class);
		clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cytavia.rollorder.manager.TCarDispatchCallPhoneManager$3", "android.view.View", "v", "", "void"), 79);
	}

	CallPhoneThirdClickListener(CallPhoneManager manager, CallPhoneListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
		try {
			// A null listener is allowed; the click is still tracked.
			if (this.listener != null) {
				this.listener.onThirdOption();
			}
		} finally {
			// Runs in finally, so the click is tracked even if onThirdOption throws.
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}
}
