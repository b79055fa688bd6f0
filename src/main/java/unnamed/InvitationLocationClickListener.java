/*
 * Handles a tap on an invitation entry. It records an analytics event, then acts only when the
 * adapter's context is a BaseActivity: it either opens MainMapActivity with a prepared order or
 * shows a toast. An order is possible only if the application has a current city with a non-empty
 * id, and that city becomes the order's start location. Every outcome, including a thrown
 * exception, ends with the click-tracking call in the finally block.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.InvitationEntry;
import com.lorvalix.biz.mine.trip.adapter.InvitationLetterPageAdapter;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvitationLocationClickListener implements android.view.View.OnClickListener {

	/**
	 * The adapter's context is fetched through the static getContext on every use; the entry is
	 * captured at construction and passed unchanged to the next screen.
	 */
	final InvitationLetterPageAdapter adapter;
	final InvitationEntry entry;

	public InvitationLocationClickListener(InvitationLetterPageAdapter adapter,
			InvitationEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		try {
			ServiceLocator
					.getWalletService()
					.onEvent(InvitationLetterPageAdapter.getContext(adapter),
							"H_dzhyyc_hc");

			// Any other context type skips both the navigation and the toast, because the toast
			// path needs the BaseActivity cast.
			if (InvitationLetterPageAdapter.getContext(adapter) instanceof BaseActivity) {
				BaseCityInfo cityInfo = PilotApp.getInstance().cityInfo;
				if (cityInfo != null
						&& !TextUtils.isEmpty(cityInfo.cityId)) { // 定位到城市，才能点击

					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					MeetingOrderInformation orderInfo = new MeetingOrderInformation();
					orderInfo.applyInvitation(entry);
					CreateOrderInformation information = orderInfo.getOrderInfo();
					// The start location is derived from the same city object checked above, so it
					// is never built from a null city.
					information
							.setStartLocation(InvitationLetterPageAdapter
									.convertToNormalLocation(cityInfo));
					bundle.putSerializable("invitationInfo", entry);
					bundle.putSerializable("city_info", cityInfo);
					bundle.putSerializable("information", information);
					intent.putExtra("meeting", bundle);
					intent.putExtra("goHomeType", 1);
					intent.setClassName(
							InvitationLetterPageAdapter.getContext(adapter),
							"com.lorvalix.homepage.activity.MainMapActivity");
					InvitationLetterPageAdapter.getContext(adapter)
							.startActivity(intent);
				} else {
					((BaseActivity) InvitationLetterPageAdapter.getContext(adapter))
							.showLongToast(InvitationLetterPageAdapter.getContext(
									adapter).getString(
									R.string.no_location_tip));
				}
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
				"InvitationLetterPageAdapter.java",
				InvitationLocationClickListener.class);
		onClickStaticPart = joinPointFactory
				.makeSJP(
						"method-execution",
						joinPointFactory
								.makeMethodSig(
										"1",
										"onClick",
										"com.lorvalix.biz.mine.trip.adapter.InvitationLetterPageAdapter$2",
										"android.view.View", "v", "", "void"),
						187);
	}
}
