/*
 * Feeds a ListView with rows it builds itself as TextViews. An optional title row, with the
 * subtitle under it, comes first, so getItemOffset shifts every item index by one. getCount,
 * getItem, isEnabled and getView all apply that same shift, so one position means the same row in
 * all four.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Popup list of choices. When a title is given it is the first, disabled row, so list positions
 * are item indexes plus getItemOffset(). Each item is a map whose "text1" is shown and "text2" is
 * added after it when not empty. selectedPosition (a list position) is drawn highlighted.
 */
public final class PickerAdapter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> items;
    private final String title;
    private final String subtitle;
    final String buttonText;
    /**
     * A list position, not an item index, because getView compares it with the list position. With
     * a title, selecting item 0 means selectedPosition is 1.
     */
    public int selectedPosition;

    /**
     * @param style only 0, the plain list, exists
     */
    public PickerAdapter(Context context, List<Map<String, Object>> items, String title, String subtitle,
            String buttonText, int selectedPosition, int style) {
        this.context = context;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.selectedPosition = selectedPosition;
    }

    /**
     * A title of "选择" gives 1. A null or empty title gives 0, and the subtitle is then never
     * shown.
     */
    public final int getItemOffset() {
        return title == null || title.length() == 0 ? 0 : 1;
    }

    @Override
    public final int getCount() {
        // Null items count as zero. For example, 3 items plus a title give 4 rows.
        return (items == null ? 0 : items.size()) + getItemOffset();
    }

    @Override
    public final Object getItem(int position) {
        // With a title, position 0 returns the title String and position 2 returns items.get(1),
        // so callers get either a String or a Map.
        return position < getItemOffset() ? title : items.get(position - getItemOffset());
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Keeps the title row from being clicked or highlighted as a choice.
        return position >= getItemOffset();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever hands out TextViews, so recycled rows are
        // its own.
        TextView row = (TextView) convertView;
        if (row == null) {
            // 14 dp turned into pixels. At density 2.0 this is 28 px on each side.
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            row = new TextView(context);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        // Both branches set text, gravity, colour and size, so a recycled title row turned into an
        // item row keeps none of the title's styling.
        if (position < getItemOffset()) {
            String text = subtitle == null || subtitle.length() == 0 ? title : title + "\n" + subtitle;
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(0xff333333);
            row.setTextSize(17);
        } else {
            Map<String, Object> item = items.get(position - getItemOffset());
            Object extra = item.get("text2");
            // String.valueOf turns a missing text1 into the text "null" instead of throwing.
            String text = String.valueOf(item.get("text1"));
            if (extra != null && extra.toString().length() > 0) {
                // For example, text1 "+86" and text2 "中国" give "+86  中国".
                text = text + "  " + extra;
            }
            row.setText(text);
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            row.setTextColor(position == selectedPosition ? 0xff007aff : 0xff666666);
            row.setTextSize(15);
        }
        row.setBackgroundColor(Color.WHITE);
        return row;
    }
}
