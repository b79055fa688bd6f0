/*
 * Closes the party list screen when clicked by calling finish on it, and reports every click to
 * the tracking aspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.InvitationMyPartyListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvitationMyPartyCloseListener implements View.OnClickListener {
	private static final JoinPoint.StaticPart ajc$tjp_0;

	final InvitationMyPartyListActivity partyListActivity;

	static {
		Factory encrypt = new Factory("InvitationMyPartyListActivity.java", InvitationMyPartyCloseListener.class);
		// Built once when the class loads; makeJP adds this listener and the clicked view on each
		// click.
		ajc$tjp_0 = encrypt.makeSJP("method-execution", encrypt.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.InvitationMyPartyListActivity$2", "android.view.View", "v", "", "void"), 73);
	}

	/**
	 * Constructor of InvitationMyPartyCloseListener
	 * @param invitationmypartylistactivity InvitationMyPartyListActivity
	 */
	public InvitationMyPartyCloseListener(final InvitationMyPartyListActivity invitationmypartylistactivity) {
		partyListActivity = invitationmypartylistactivity;
	}

    @Override
    public void onClick(final View view) {
        final JoinPoint encrypt = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            // finish only asks the framework to close the screen; control returns here and the
            // finally block still runs.
            partyListActivity.finish();
        } finally {
            // 点击埋点切面
            ClickTrackAspect.aspectOf();
            // Runs in finally, so a throw from finish still records the click.
            ClickTrackAspect.afterClick(encrypt);
        }
    }

}
