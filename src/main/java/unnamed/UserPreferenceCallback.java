/*
 * Turns the user's preferences, fetched from the server, into quick messages for the send-message
 * activity. It then either loads the activity's message state on first launch or rebuilds the
 * quick message buttons. isShowToast returns true.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceGetHttpResponse;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceInfo;
import com.lorvalix.rollorder.sendmessage.SendMessageToDriverActivity;

import java.util.ArrayList;

public final class UserPreferenceCallback extends MapiCallback<HttpMapiResponse<UserPreferenceGetHttpResponse>> {

	final SendMessageToDriverActivity activity;

	@Override
	public final boolean failure(boolean networkError, Object error) {
		return false;
	}

	@Override
	public final boolean isShowToast() {
		return true;
	}

	@Override
	public final boolean success(
			HttpMapiResponse<UserPreferenceGetHttpResponse> response) {
		// The hobbies list is stored on the activity, and the loop below reads it back from there.
		SendMessageToDriverActivity.setUserPreferences(this.activity,
				response.getContent().getHobbiesList());

		// turn each preference into a quick message for the driver
		for (UserPreferenceInfo info : (ArrayList<UserPreferenceInfo>) SendMessageToDriverActivity
				.getUserPreferences(this.activity)) {
			// A preference with option SELECT adds its yesMessage and any other option adds its
			// noMessage; entries are appended to the list the activity already holds.
			if (info.getOption() == UserPreferenceInfo.SELECT) {
				SendMessageToDriverActivity.getQuickMessages(this.activity)
						.add(info.yesMessage);
			} else {
				SendMessageToDriverActivity.getQuickMessages(this.activity)
						.add(info.noMessage);
			}
		}

		// On first launch the message state is loaded and the flag cleared, so later responses
		// take the other branch.
		if (SendMessageToDriverActivity.isFirstLaunch(this.activity)) {
			SendMessageToDriverActivity.loadMessageState(this.activity);
			SendMessageToDriverActivity.clearFirstLaunch(this.activity);
		} else if (SendMessageToDriverActivity.getSendLayout(this.activity)
				.getVisibility() == View.VISIBLE
				&& SendMessageToDriverActivity.getQuickMessages(this.activity) != null
				&& SendMessageToDriverActivity.getQuickMessages(this.activity)
						.size() > 0) {
			// Buttons are rebuilt only when the send layout is already visible and there is at
			// least one quick message.
			SendMessageToDriverActivity.addMessageButtons(this.activity,
					SendMessageToDriverActivity.getSendMessageLayout(this.activity),
					SendMessageToDriverActivity.getQuickMessages(this.activity));
			SendMessageToDriverActivity.getOptionButtons(this.activity);
			this.activity.bindOptionClicks();
		}

		return false;
	}

	public UserPreferenceCallback(SendMessageToDriverActivity activity) {
		this.activity = activity;
	}
}
