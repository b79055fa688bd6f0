/*
 * Click handler on the detail screen that flips the address-visibility setting for one family
 * account. It sends a HideAddressRequest through MapiRequestDispatcher, and HideAddressCallback
 * stores the returned visAddr and redraws the option.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.hideaddress.HideAddressRequest;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HideAddressClickListener implements View.OnClickListener {

	private static final JoinPoint.StaticPart onClickJoinPoint;

	static {
		Factory factory = new Factory("FamilyAccountDetailActivity.java", HideAddressClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity$10", "android.view.View", "v", "", "void"), 411);
	}

	final FamilyAccountDetailActivity activity;

	public HideAddressClickListener(FamilyAccountDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		JoinPoint factory = Factory.makeJP(onClickJoinPoint, this, this, view);

		try {
			// With an empty familyAccountId, no request is sent.
			if (!TextUtils.isEmpty(FamilyAccountDetailActivity.getFamilyAccountId(this.activity))) {
				HideAddressRequest request = new HideAddressRequest();
				request.setFamilyAccountId(FamilyAccountDetailActivity.getFamilyAccountId(this.activity));
				// The value sent is derived from the current state: when isAddressHidden is true
				// the request carries 2, otherwise 1.
				request.setIsVisible(FamilyAccountDetailActivity.isAddressHidden(this.activity) ? 2 : 1);
				// The callback receives this listener, and through it reaches the activity whose
				// detail it updates.
				MapiRequestDispatcher.send(this.activity.context, request, new HideAddressCallback(this));
			}
		} finally {
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(factory);
		}

	}

}
