/*
 * Keeps the context it is given and holds fields for one call dialog and its views. The click and
 * dialog listeners in this package each keep a reference to it. Only the constructor assigns
 * anything here.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;

public final class CallPhoneManager {
	AlertDialog dialog;
	private ImageView iconView;
	private LinearLayout contentLayout;
	private TextView titleView;
	Context context;
	private long lastShowTime;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDEw");
	}

	public CallPhoneManager(Context context) {
		this.context = context;
	}

	public final void showCallDialog(String paramString1, String paramString2) {
	}
}
