/*
 * Stacks a white ListView fed by the given PickerAdapter above a full-width button. Bottom gravity
 * pushes both to the bottom of this layout. Clicks are wired afterwards through the two setters,
 * and until they are called no listener is attached to either.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Content of the picker popup: the choice list above a button, both at the bottom of the screen.
 */
public final class PickerView extends LinearLayout {
    private final ListView listView;
    private final Button button;

    public PickerView(Context context, PickerAdapter adapter) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        button = new Button(context);
        String text = adapter.buttonText;
        // The adapter's buttonText is used as the label; null or empty falls back to 取消.
        button.setText(text == null || text.length() == 0 ? "取消" : text);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The positions reported include the adapter's title row, so the listener has to subtract
     * getItemOffset, as PickerItemClickListener does.
     */
    public final void setItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public final void setButtonClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
