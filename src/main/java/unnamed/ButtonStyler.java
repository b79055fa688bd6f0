/*
 * Static helpers whose public methods all pass the view and drawable unchanged to setBackground,
 * which does nothing when the view is null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Sets or clears a view's background drawable; null clears it.
 */
public final class ButtonStyler {

    /**
     * Private so the class is never instantiated; it is used only through its static methods.
     */
    private ButtonStyler() {
    }

    /**
     * The null check lets callers pass a view that may not exist without guarding it themselves.
     */
    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    public static void style(View view, Drawable drawable) {
        setBackground(view, drawable);
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        setBackground(view, drawable);
    }

    public static void apply(View view, Drawable drawable) {
        setBackground(view, drawable);
    }

    public static void clearStyle(View view, Drawable drawable) {
        setBackground(view, drawable);
    }
}
