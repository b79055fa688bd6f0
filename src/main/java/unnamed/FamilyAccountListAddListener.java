/*
 * Click handler on the family-account list screen that opens the add screen with request code
 * 10102, once the activity's family-account data is present. It passes along the protocol URL from
 * that data, then reports the click to ClickTrackAspect.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddActivity;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccoutActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyAccountListAddListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("FamilyAccoutActivity.java", FamilyAccountListAddListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.activity.FamilyAccoutActivity$1", "android.view.View", "v", "", "void"), 58);
    }

    final FamilyAccoutActivity activity;

    public FamilyAccountListAddListener(FamilyAccoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint factory = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // While getFamilyAccount returns null, the click opens nothing and is only tracked;
            // the second call reads the same accessor for the URL.
            if (FamilyAccoutActivity.getFamilyAccount(this.activity) != null) {
                Intent i = new Intent(this.activity, FamilyAccountAddActivity.class);
                i.putExtra("familyAccountProtocolUrl", FamilyAccoutActivity.getFamilyAccount(this.activity).getFamilyAccountProtocolUrl());
                // Request code 10102 is how this activity tells the add screen's result apart from
                // the detail screen's 10103.
                this.activity.startActivityForResult(i, 10102);
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(factory);
        }

    }

}
