/*
 * Click listener that closes the wallet screen it holds, first setting the result to OK.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.MyUserWallet;

public class WalletCloseClickListener implements View.OnClickListener
{
	final MyUserWallet wallet;

	public WalletCloseClickListener(final MyUserWallet activity)
	{
		this.wallet = activity;
	}

	@Override
	public void onClick(final View v)
	{
		// 关闭界面
		wallet.setResult(Activity.RESULT_OK);
		// setResult comes before finish because a result set after finish does not reach the
		// caller.
		wallet.finish();
	}
}
