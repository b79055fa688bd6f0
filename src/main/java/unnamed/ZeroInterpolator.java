/*
 * Returns 0 for every input, so an animation using it stays at its start value.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.edog.ELibrary;

/**
 * 固定的插值器
 */
final class ZeroInterpolator implements Interpolator {
    static {
        ELibrary.getLibrary().i1("OTI4");
    }

    @Override
    public final float getInterpolation(float input) {
        return 0.0f;
    }
}
