/*
 * Shows a share-reward offer built entirely in code: an image, two lines of text, a confirm button
 * and a cancel button. The constructor pulls a ShareRewardInfo from the given bundle and copies
 * its fields into strings that default to empty. onCreate then lays them out. Button taps go to
 * ShareRewardDialogClickListener and ShareRewardCancelClickListener, which call back through the
 * public listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.mode.ShareRewardInfo;

public final class ShareRewardDialog extends Dialog {

	private Context context;

	private ShareRewardInfo rewardInfo;

	private String iconUrl;
	private String firstDesc = "";
	private String secondDesc = "";
	private String confirmButton = "";
	private String cancelButton = "";

	private ImageView iconView;

	/**
	 * Set by the caller after construction. It may be null, and the cancel listener checks for
	 * that before calling it.
	 */
	public ShareRewardListener listener;

	static {
		ELibrary.getLibrary().i1("NzA1");
	}

	public ShareRewardDialog(Context context, int theme, Bundle bundle) {
		super(context, theme);
		this.context = context;
		// The bundle itself must not be null; a missing key leaves rewardInfo null and every text
		// empty.
		rewardInfo = (ShareRewardInfo) bundle.getSerializable("shareRewardInfo");
		if (rewardInfo != null) {
			iconUrl = rewardInfo.getIcon();
			// Only the first two descriptions are used: ["a","b","c"] gives "a" and "b", ["a"]
			// gives "a" and "", and a null or empty list leaves both at "".
			if (rewardInfo.getDesc() != null && rewardInfo.getDesc().size() >= 2) {
				firstDesc = rewardInfo.getDesc().get(0);
				secondDesc = rewardInfo.getDesc().get(1);
			} else if (rewardInfo.getDesc() != null && rewardInfo.getDesc().size() == 1) {
				firstDesc = rewardInfo.getDesc().get(0);
				secondDesc = "";
			}
			if (!TextUtils.isEmpty(rewardInfo.getConfirmButton())) {
				confirmButton = rewardInfo.getConfirmButton();
			}
			if (!TextUtils.isEmpty(rewardInfo.getCancelButton())) {
				cancelButton = rewardInfo.getCancelButton();
			}
		}
	}

	@Override
	protected final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// The offer: its picture, its two lines, then the confirm (share) and cancel buttons.
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		// Twenty density-independent pixels: at density 2.0 the padding is 40 pixels on every
		// side.
		int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
		content.setPadding(padding, padding, padding, padding);
		iconView = new ImageView(context);
		content.addView(iconView);
		if (!TextUtils.isEmpty(iconUrl)) {
			ImageLoader.getInstance().displayImage(iconUrl, iconView);
		}
		// Both lines are always added, even when empty, so the layout keeps the same shape.
		for (String desc : new String[] {firstDesc, secondDesc}) {
			TextView text = new TextView(context);
			text.setGravity(Gravity.CENTER);
			text.setText(desc);
			content.addView(text);
		}
		Button confirm = new Button(context);
		confirm.setText(confirmButton);
		confirm.setOnClickListener(new ShareRewardDialogClickListener(this));
		content.addView(confirm);
		Button cancel = new Button(context);
		cancel.setText(cancelButton);
		cancel.setOnClickListener(new ShareRewardCancelClickListener(this));
		content.addView(cancel);
		setContentView(content);
	}

	public interface ShareRewardListener {
		void onConfirmClick();
		void onCancelClick();
	}
}
