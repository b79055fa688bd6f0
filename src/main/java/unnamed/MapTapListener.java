/*
 * Tap hook for a map: takes a LocationInfo listener and fires onTap.
 */
package unnamed;

/**
 * 地图点击事件监听
 */
public interface MapTapListener {
    void setOnTapListener(LocationInfo listener);

    void onTap();
}
