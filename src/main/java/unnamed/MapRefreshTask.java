/*
 * Hides the home map through the presenter's view, cast to MainMapActivity, and does nothing once
 * the view is detached.
 */
package unnamed;

import com.lorvalix.homepage.activity.MainMapActivity;

final class MapRefreshTask implements Runnable {
    final MapHandler handler;

    MapRefreshTask(MapHandler handler) {
        this.handler = handler;
    }

    @Override public final void run() {
        if (handler.presenter.isViewAttached()) {
            ((MainMapActivity) handler.presenter.getView()).getMapFragment().hideMap();
        }
    }
}
