/*
 * Builds the card payment view drawables named by numeric codes from a single instance that keeps
 * only the application context. getDrawable makes a new drawable on each call and sets its size
 * only when both dimensions are positive.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Drawables of the card payment views by their numeric codes: 2014 the input row background,
 * 1002 the drop-down arrow, 1015 and 1016 the unchecked and checked marks. width and height -1
 * keep the drawable's own size.
 */
final class ResourceManager {
    /**
     * Made on the first getInstance call; contexts passed in later calls are ignored.
     */
    private static ResourceManager instance;
    private final Context context;

    private ResourceManager(Context context) {
        // Keeps the application context, so the instance holds no activity after it closes.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    static synchronized ResourceManager getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceManager(context);
        }
        return instance;
    }

    /**
     * Null for an unknown code.
     */
    final Drawable getDrawable(int code, int width, int height) {
        Drawable drawable;
        switch (code) {
            case 2014: {
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.WHITE);
                // Stroke width and corner radius go through DensityUtils.dipToPx from 1 and 4.
                background.setStroke(DensityUtils.dipToPx(context, 1), Color.parseColor("#dddddd"));
                background.setCornerRadius(DensityUtils.dipToPx(context, 4));
                drawable = background;
                break;
            }
            case 1002:
                drawable = context.getResources().getDrawable(android.R.drawable.arrow_down_float);
                break;
            case 1015:
                drawable = context.getResources().getDrawable(android.R.drawable.checkbox_off_background);
                break;
            case 1016:
                drawable = context.getResources().getDrawable(android.R.drawable.checkbox_on_background);
                break;
            default:
                return null;
        }
        // Both sizes must be above 0; -1 or 0 leaves the bounds unset. Example: 48 by 48 gives
        // bounds from 0,0 to 48,48.
        if (width > 0 && height > 0) {
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }
}
