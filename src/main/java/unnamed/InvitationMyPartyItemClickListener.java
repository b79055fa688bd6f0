package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.wallet.mode.InvitationListMyPartyItemInfo;
import com.lorvalix.biz.mine.wallet.activity.InvitationMyPartyListActivity;

/**
 * 联系人列表点击监听
 */
public final class InvitationMyPartyItemClickListener implements
		AdapterView.OnItemClickListener {

    static {
        // Runs once, when the class is first loaded, before the constructor.
        ELibrary.getLibrary().i1("NzY3");
    }
	
	/**
	 * Kept for row taps: a tapped party opens its page (wapURL).
	 */
	final InvitationMyPartyListActivity partyListActivity;

	/**
     * Constructor of InvitationMyPartyItemClickListener
     * @param partyListActivity InvitationMyPartyListActivity
     */
	public InvitationMyPartyItemClickListener(final InvitationMyPartyListActivity partyListActivity) {
		this.partyListActivity = partyListActivity;
	}

	/**
     * 条目点击回调
     * 
     * @param parent AdapterView<?>
     * @param view View
     * @param position int
     * @param itemId long
     * @see AdapterView.OnItemClickListener#onItemClick(AdapterView, View, int, long)
     */
	@Override
	public final void onItemClick(final AdapterView<?> parent,
			final View view, final int position, final long itemId) {
		InvitationListMyPartyItemInfo party = (InvitationListMyPartyItemInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(partyListActivity, MyUserShareActivity.class);
		intent.putExtra("forwardurl", party.getWapURL());
		intent.putExtra("title", party.getPartyName());
		partyListActivity.startActivity(intent);
	}

}
