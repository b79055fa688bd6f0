package unnamed;

import android.content.Context;

public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Pixels for dip at the screen's density, rounded, e.g. 10 dip on a density-3 screen gives 30.
     */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
