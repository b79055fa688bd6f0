/*
 * Opens the system NFC settings screen from the host's activity with request code 0, so the
 * outcome comes back through that activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.unionpay.mobile.android.plugin.BaseActivity;

final class NfcSettingsClickListener implements View.OnClickListener {
	NfcSettingsClickListener(PayView host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		((BaseActivity) host.activity).startActivityForResult(new Intent(Settings.ACTION_NFC_SETTINGS), 0);
	}

	final PayView host;
}
