/*
 * Opens InvitationMyPartyListActivity from the invitation list screen when clicked, using an
 * explicit intent without extras, and reports the click to the tracking aspect in finally.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.InvitationListActivity;
import com.lorvalix.biz.mine.wallet.activity.InvitationMyPartyListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvitationListPartyClickListener implements
		View.OnClickListener {

	private static final JoinPoint.StaticPart ajc$tjp_0;
	final InvitationListActivity listActivity;

	static {
		Factory encrypt = new Factory("InvitationListActivity.java", InvitationListPartyClickListener.class);
		// Created once at class load; each click pairs it with this listener and the clicked view
		// in makeJP.
		ajc$tjp_0 = encrypt.makeSJP("method-execution", encrypt.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.InvitationListActivity$4", "android.view.View", "v", "", "void"), 107);
	}

	public InvitationListPartyClickListener(
			InvitationListActivity invitationactivity) {
		listActivity = invitationactivity;
	}

    @Override
    public void onClick(final View view) {
        final JoinPoint encrypt = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            final Intent invitationListIntent = new Intent();
            // The list activity serves as the context and also starts the intent, so no new-task
            // flag is needed.
            invitationListIntent.setClass(this.listActivity,
                    InvitationMyPartyListActivity.class);
            listActivity.startActivity(invitationListIntent);
        } finally {
            // 点击埋点切面
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(encrypt);
        }
    }

}
