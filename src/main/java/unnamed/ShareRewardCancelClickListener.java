/*
 * Forwards a tap on the share-reward dialog's cancel button to the dialog's listener, if one is
 * set, and then records the click.
 */
package unnamed;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareRewardCancelClickListener implements View.OnClickListener {

	final ShareRewardDialog dialog;

	ShareRewardCancelClickListener(ShareRewardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		try {
			// The listener is read at tap time, so one set after the dialog was built still
			// receives the call. The dialog is not dismissed here; closing it is left to the
			// listener.
			if (dialog.listener != null) {
				dialog.listener.onCancelClick();
			}
		} finally {
			ClickTrackAspect.aspectOf();
			ClickTrackAspect.afterClick(joinPoint);
		}
	}

	private static final JoinPoint.StaticPart onClickStaticPart;
	// Builds the static join point info used to track onClick.
	static {
		Factory joinPointFactory = new Factory(
				"ShareRewardDialog.java",
				ShareRewardCancelClickListener.class);
		onClickStaticPart = joinPointFactory
				.makeSJP(
						"method-execution",
						joinPointFactory
								.makeMethodSig(
										"1",
										"onClick",
										"com.lorvalix.biz.mine.trip.dialog.ShareRewardDialog$1",
										"android.view.View", "v", "", "void"),
						94);
	}
}
