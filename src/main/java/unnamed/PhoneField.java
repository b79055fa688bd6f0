/*
 * Builds a form row from the base field's JSON. The number from getValue sits at the left of the
 * base container and a blue 更换 link sits at the right, both centred vertically. The number is read
 * once, in the constructor, and text() reports that same value.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * Pay form row showing the bound phone number ("value") with a link to change it.
 */
public final class PhoneField extends BaseFormField implements FieldTypes {

    /** Hears the change link, with the number shown. */
    public interface ChangePhoneCallback {
        void onChangePhone(String phoneNumber);
    }

    final String phoneNumber;
    public ChangePhoneCallback callback;

    public PhoneField(Context context, JSONObject json, String prefix) {
        super(context, json, prefix);
        // Read after super has run, so the base field has already taken its JSON. The value is
        // held in a final field, so anything getValue returns later changes neither the row nor
        // text().
        phoneNumber = getValue();
        TextView numberView = new TextView(context);
        numberView.setText(phoneNumber);
        RelativeLayout.LayoutParams numberParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        numberParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        numberParams.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(numberView, numberParams);
        TextView changeView = new TextView(context);
        changeView.setText("更换");
        // Opaque ARGB blue, the same colour PickerAdapter uses for the selected row.
        changeView.setTextColor(0xff007aff);
        // The listener gets this row, so it can reach phoneNumber and the callback set by whoever
        // built the row.
        changeView.setOnClickListener(new PhoneChangeClickListener(this));
        RelativeLayout.LayoutParams changeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        changeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        changeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(changeView, changeParams);
    }

    @Override
    public final String text() {
        return phoneNumber;
    }
}
