/*
 * Wraps a map view per variant; the host forwards its lifecycle and state-saving calls through
 * these methods.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface MapViewDelegate {

    /**
     * 获取地图控制对象
     */
    MapController getMapDelegate();

    View getMapView();

    void onCreate(Bundle state);

    void onDestroy();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle state);

}
