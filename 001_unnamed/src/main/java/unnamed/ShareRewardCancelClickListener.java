package unnamed;

import android.view.View;

/**
 * Forwards a cancel tap on the share reward dialog to its listener.
 */
class ShareRewardCancelClickListener implements View.OnClickListener {

	final ShareRewardDialog dialog;

	ShareRewardCancelClickListener(ShareRewardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		TrackJoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, v);
		try {
			// With no listener set, the tap does nothing beyond tracking. Nothing here dismisses
			// the dialog.
			if (dialog.listener != null) {
				dialog.listener.onCancelClick();
			}
		} finally {
			TrackAspect.aspectOf();
			TrackAspect.afterClick(joinPoint);
		}
	}

	private static final TrackJoinPoint.JoinPointStaticPart onClickStaticPart;
	// Builds the static join point info used to track onClick.
	static {
		JoinPointFactory joinPointFactory = new JoinPointFactory(
				"ShareRewardDialog.java",
				ShareRewardCancelClickListener.class);
		onClickStaticPart = joinPointFactory
				.makeStaticPart(
						"method-execution",
						joinPointFactory
								.makeSignature(
										"1",
										"onClick",
										"com.lorvalix.biz.mine.trip.dialog.ShareRewardDialog$1",
										"android.view.View", "v", "", "void"),
						94);
	}
}
