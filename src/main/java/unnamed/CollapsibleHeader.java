/*
 * A clickable white header row: a tap shows or hides a separate content view and switches an arrow
 * icon between an expanded and a collapsed drawable. The arrow sits in the bottom-right corner,
 * and titleLayout, a vertical container for views the caller adds, fills the space to its left.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class CollapsibleHeader extends RelativeLayout {

    public CollapsibleHeader(final Context context) {
        super(context);
        this.context = context;
        int padding = DensityUtils.dipToPx(context, 10.0f);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
        // Toggles the content view and swaps the arrow icon accordingly
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i;
                if (contentView.getVisibility() == View.GONE) {
                    i = View.VISIBLE;
                } else {
                    i = View.GONE;
                }
                contentView.setVisibility(i);
                Drawable drawable;
                if (i == View.VISIBLE) {
                    drawable = expandedIcon;
                } else {
                    drawable = collapsedIcon;
                }
                arrowView.setBackgroundDrawable(drawable);
            }
        });
        int i = DensityUtils.dipToPx(context, 15.0f);
        arrowView = new ImageView(context);
        // The hashCode id lets titleLayout's LEFT_OF rule refer to the arrow.
        arrowView.setId(arrowView.hashCode());
        LayoutParams params = new LayoutParams(i, i);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(arrowView, params);
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = padding;
        layoutParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        layoutParams.addRule(CENTER_VERTICAL, TRUE);
        layoutParams.addRule(LEFT_OF, arrowView.getId());
        addView(titleLayout, layoutParams);
    }

    public Drawable expandedIcon;
    public Drawable collapsedIcon;
    public LinearLayout contentView;
    public Context context;
    public ImageView arrowView;
    public LinearLayout titleLayout;

}
