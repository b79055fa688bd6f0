/*
 * Non-editable form row that shows a title and a value. The three-argument constructor adds gray
 * title and value TextViews directly to this view, each only when its text is not empty. The
 * public four-argument constructor goes through a private one that lays a horizontal row into
 * container instead, with the title on the left at 30% width and the value, styled by the JSON
 * "style", at 70%. The item always validates, reports itself read-only and returns no text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

public final class ReadOnlyFormItem extends BaseFormField {
	public ReadOnlyFormItem(Context context, JSONObject json,
			String prefix) {
		super(context, json, prefix);
		String title = getTitle();
		if ((title != null) && (title.length() > 0)) {
			this.titleView = new TextView(this.context);
			this.titleView.setTextSize(TextSizes.medium);
			this.titleView.setText(getTitle());
			this.titleView.setTextColor(Color.GRAY);
			addView(this.titleView);
		}
		String value = getValue();
		if ((value != null) && (value.length() > 0)) {
			this.valueView = new TextView(this.context);
			this.valueView.setTextSize(TextSizes.medium);
			this.valueView.setTextColor(Color.GRAY);
			this.valueView.setText(getValue());
			addView(this.valueView);
		}
	}

	public ReadOnlyFormItem(Context context, int i,
			JSONObject jsonobject, String s) {
		// The byte argument only makes this call select the private constructor.
		this(context, i, jsonobject, s, (byte) 0);
	}

	private ReadOnlyFormItem(Context context, int i,
			JSONObject jsonobject, String s, byte byte0) {
		super(context, jsonobject, s);
		index = 0;
		index = i;
		if (jsonobject != null) {
			style = JsonUtil.getString(jsonobject, "style");
		}
		LinearLayout linearlayout1 = new LinearLayout(this.context);
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		container.addView(linearlayout1, layoutparams);
		linearlayout1.setOrientation(LinearLayout.HORIZONTAL);
		titleView = new TextView(this.context);
		titleView.setTextSize(TextSizes.medium);
		titleView.setText(getTitle());
		titleView.setGravity(Gravity.LEFT);
		int titleColor = 0xff333333;
		titleView.setTextColor(titleColor);
		// Zero width with weights 0.3 and 0.7 splits the row's free width 30/70 between the title
		// and the value.
		LinearLayout.LayoutParams layoutparams1 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.3F);
		layoutparams1.gravity = Gravity.LEFT;
		linearlayout1.addView(titleView, layoutparams1);
		valueView = new TextView(this.context);
		valueView.setGravity(Gravity.CENTER_VERTICAL);
		valueView.setTextSize(TextSizes.medium);
		// style is read only when the JSON object is present; that value selects how
		// TextStyles.apply formats the value.
		SpannableString obj = TextStyles.apply(getValue(), style);
		valueView.setText(obj);
		valueView.setPadding(0, 0, Dimensions.padding, 0);
		LinearLayout.LayoutParams layoutparams2 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.7F);
		layoutparams2.gravity = 21;
		linearlayout1.addView(valueView, layoutparams2);
	}

	@Override
	public final String text() {
		// Null means this item contributes no text.
		return null;
	}

	@Override
	public final boolean isValid() {
		return true;
	}

	@Override
	public final boolean isReadOnly() {
		return true;
	}

	public TextView valueView;
	private String style;
	private TextView titleView;
	private int index;
}
