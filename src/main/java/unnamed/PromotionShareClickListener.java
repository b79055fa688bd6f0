/*
 * Opens MyUserShareActivity for one promotion when its view is clicked. The activity gets the
 * link, title, share list and share flag as extras. Every click, opened or not, is then handed to
 * ClickTrackAspect.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PromotionShareClickListener implements View.OnClickListener {
	
	/**
	 * Built once at class load. It describes an onClick execution taking a View, and each click
	 * wraps it into a fresh JoinPoint.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_0;
	final RechargeCommonLayout layout;
	final PromotionContentDto promotion;

	static {
		Factory factory = new Factory("RechargeCommonLayout.java", PromotionShareClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout$3", "android.view.View", "arg0", "", "void"), 357);
	}
	
	public PromotionShareClickListener(RechargeCommonLayout layout, PromotionContentDto promotion) {
		this.layout = layout;
		this.promotion = promotion;
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);

		try {
			// Links of length 0 or 1 open nothing. If getLinkUrl returns null, the length call
			// throws, and the finally block still tracks the click before the exception leaves.
			if (this.promotion.getLinkUrl().length() > 1) {
				// The layout's context both builds the Intent and starts the activity.
				Intent intent = new Intent(RechargeCommonLayout.getContextOf(this.layout), MyUserShareActivity.class);
				intent.putExtra("forwardurl", this.promotion.getLinkUrl());
				intent.putExtra("title", this.promotion.getTitle());
				intent.putParcelableArrayListExtra("shareList", this.promotion.getShareList());
				intent.putExtra("isShowShare", this.promotion.getIsShowShare());
				RechargeCommonLayout.getContextOf(this.layout).startActivity(intent);
			}
		} finally {
			// Placed in finally, tracking always follows the body, even when the body throws.
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}
	
}
