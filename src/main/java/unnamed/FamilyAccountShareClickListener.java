/*
 * Click handler on the add-success screen that shows the share fragment in the activity's
 * base_extra_layout container, then reports the click to ClickTrackAspect.
 * AddFamilyAccountCallback put the new member's phone into this screen's address extra, which is
 * where the SMS share goes.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddSucActivity;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccountShareFragment;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyAccountShareClickListener implements View.OnClickListener {

	private static final JoinPoint.StaticPart onClickJoinPoint;

	static {
		Factory factory = new Factory("FamilyAccountAddSucActivity.java", FamilyAccountShareClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddSucActivity$3", "android.view.View", "v", "", "void"), 71);
	}

	final FamilyAccountAddSucActivity activity;

	public FamilyAccountShareClickListener(FamilyAccountAddSucActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		JoinPoint factory = Factory.makeJP(onClickJoinPoint, this, this, view);

		try {
			// Each click builds a new fragment through newInstance, rather than reusing an earlier
			// one.
			FamilyAccountShareFragment fragment = FamilyAccountShareFragment.newInstance();
			this.activity.showFragment(R.id.base_extra_layout, fragment);
		} finally {
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(factory);
		}

	}

}
