/*
 * Click listener that finishes the detail screen it holds, without calling setResult itself,
 * unlike WalletCloseClickListener.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.MyUserRechargeForOthersDetail;

public class RechargeDetailCloseListener implements View.OnClickListener
{
	final MyUserRechargeForOthersDetail detail;

	public RechargeDetailCloseListener(final MyUserRechargeForOthersDetail activity)
	{
		this.detail = activity;
	}

	@Override
	public void onClick(final View v)
	{
		// 关闭界面
		detail.finish();
	}
}
