/*
 * A concrete vertical wheel that adds nothing of its own; it just passes the context and
 * attributes to AbstractWheel.
 */
package com.ixratia.ucar.third.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 竖直滚轮.
 */
public class WheelVerticalView extends AbstractWheel {
    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
