package unnamed;

import android.os.CountDownTimer;

import com.cytavia.rollorder.fragment.TCarDispatchFragement;

/**
 * The taxi dispatch page's map and the timers that move the car marker and recentre the map;
 * the page cancels both when it goes away.
 */
public final class TCarDispatchMapHelper {
    final MapController map;
    final TCarDispatchFragement fragment;
    public CountDownTimer carTimer;
    public CountDownTimer centerTimer;

    public TCarDispatchMapHelper(MapController map, TCarDispatchFragement fragment) {
        this.map = map;
        this.fragment = fragment;
    }
}
