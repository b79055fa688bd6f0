package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.InvitationMyPartyListActivity;

public class InvitationMyPartyCloseListener implements View.OnClickListener {
	/**
	 * Built once per class load. Every click reuses it with this listener and the clicked view.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_0;

	final InvitationMyPartyListActivity partyListActivity;

	static {
		JoinPointFactory encrypt = new JoinPointFactory("InvitationMyPartyListActivity.java", InvitationMyPartyCloseListener.class);
		ajc$tjp_0 = encrypt.makeStaticPart("method-execution", encrypt.makeMethodSignature("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.InvitationMyPartyListActivity$2", "android.view.View", "v", "", "void"), 73);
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
        // Made before the try so the finally block can always report it.
        final JoinPoint encrypt = JoinPointFactory.makeJoinPoint(ajc$tjp_0, this, this, view);
        try {
            // Only this screen is finished. The report in finally still runs if finish throws.
            partyListActivity.finish();
        } finally {
            // 点击埋点切面
            ClickAspect.aspectOf();
            ClickAspect.afterClick(encrypt);
        }
    }

}
