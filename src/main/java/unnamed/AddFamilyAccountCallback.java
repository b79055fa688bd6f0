package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddActivity;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddSucActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.addfamilyaccount.AddFamilyAccountResponse;

/**
 * Handles the add-family-account response for the activity that sent it: success opens the success
 * page (its result 10104 closes the add screen), a refusal shows the server's message in a dialog.
 */
public final class AddFamilyAccountCallback extends MapiCallback<HttpMapiResponse<AddFamilyAccountResponse>> {
	static {
		ELibrary.getLibrary().i1("NTMz");
	}

	final FamilyAccountAddActivity activity;

	public AddFamilyAccountCallback(FamilyAccountAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean success(HttpMapiResponse<AddFamilyAccountResponse> response) {
		Intent intent = new Intent(activity, FamilyAccountAddSucActivity.class);
		intent.putExtra("addSucMsg", response.getContent() == null ? null : response.getContent().getMessage());
		// The new member's phone: the SMS share goes to it.
		intent.putExtra("address", ((EditText) activity.findViewById(R.id.account_phone_id)).getText().toString());
		activity.startActivityForResult(intent, 10104);
		return false;
	}

	@Override
	public final boolean failure(boolean networkError, Object data) {
		if (!networkError && data instanceof HttpMapiResponse && !TextUtils.isEmpty(((HttpMapiResponse) data).getMsg())) {
			FamilyAccountAddActivity.showAddResultDialog(activity, ((HttpMapiResponse) data).getMsg());
			return true;
		}
		return false;
	}
}
