package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccountItem;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Per-row click handler made by FamilyAccountListAdapter for one FamilyAccountItem: it opens the
 * detail screen for that account with request code 10103, then reports the click to
 * ClickTrackAspect. Each row gets its own listener, holding that row's item.
 */
class FamilyAccountItemClickListener implements View.OnClickListener {
	private final static JoinPoint.StaticPart onClickJoinPoint;

	static {
		Factory factory = new Factory("FamilyAccountListAdapter.java", FamilyAccountItemClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.adapter.FamilyAccountListAdapter$1", "android.view.View", "v", "", "void"), 103);
	}

	final FamilyAccountListAdapter adapter;
	final FamilyAccountItem item;

	FamilyAccountItemClickListener(FamilyAccountListAdapter adapter, FamilyAccountItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
		try {
			// startActivityForResult is called on BaseActivity, so a context of any other type
			// opens nothing, and the click is only tracked.
			if (this.adapter.context != null && this.adapter.context instanceof BaseActivity) {
				Intent i = new Intent(this.adapter.context, FamilyAccountDetailActivity.class);
				// Concatenation turns the account id into a String extra under the key
				// familyAccountId.
				i.putExtra("familyAccountId", "" + this.item.getFamilyAccountId());
				((BaseActivity) this.adapter.context).startActivityForResult(i, 10103);
			}
		} finally {
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}

	}

}
