/*
 * Lays out a vertical row holding a single RelativeLayout and answers name, title and preset value
 * by reading keys of the JSON given to the constructor. Checks flow through text(): by default it
 * returns the preset value, isValid needs it non-empty, and isInputComplete and getSelectedCode
 * build on those. A subclass that overrides text() therefore changes the validity, completeness
 * and submitted code together.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unionpay.mobile.android.views.order.AbstractMethod;

import org.json.JSONObject;

/**
 * One row of a pay form, described by a JSON object: "name", "label" (the title), "value" (the
 * preset value) and "readonly". Subclasses put their views in container (also contentLayout).
 */
public class BaseFormField extends LinearLayout implements FormFields.FieldValue {
    protected final Context mContext;
    protected final Context context;
    protected final JSONObject json;
    protected final String eventPrefix;
    protected final boolean readOnly;
    protected final RelativeLayout container;
    protected final RelativeLayout contentLayout;

    public BaseFormField(Context context, JSONObject json, String prefix) {
        super(context);
        this.mContext = context;
        this.context = context;
        this.json = json;
        // A null prefix becomes an empty string, so event names never contain "null".
        this.eventPrefix = prefix == null ? "" : prefix;
        // A null json gives false, and the flag is read only once, so later edits to json do not
        // change it.
        this.readOnly = json != null && json.optBoolean("readonly");
        setOrientation(VERTICAL);
        container = new RelativeLayout(context);
        // Both fields point to the same layout, so views added through either one end up in the
        // same place.
        contentLayout = container;
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final String getName() {
        return JsonUtil.optString(json, "name");
    }

    public final String getTitle() {
        return JsonUtil.optString(json, "label");
    }

    public final String getValue() {
        return JsonUtil.optString(json, "value");
    }

    public final String getPresetValue() {
        return getValue();
    }

    /** Ends this field's event names, after the form's prefix. */
    protected String getTagSuffix() {
        return "";
    }

    public final void trackEvent(Context context, String event) {
        AbstractMethod.a(context, event);
    }

    /** The text this field submits. */
    public String text() {
        return getValue();
    }

    @Override
    public String getSelectedCode() {
        return text();
    }

    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so a field with no text is invalid.
        return !TextUtils.isEmpty(text());
    }

    public boolean isInputComplete() {
        return isValid();
    }

    /**
     * False unless a subclass overrides it.
     */
    public boolean isSelectable() {
        return false;
    }

    public boolean isReadOnly() {
        return readOnly;
    }
}
