/*
 * Map-independent marker: its icon, position as a CarInfo, anchor, info view, visibility and
 * z-order, plus removal.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 地图标记点
 */
public interface MapMarker {

    void destroy();

    void setIcon(Bitmap bitmap);

    void setPosition(CarInfo carInfo);

    boolean isVisible();

    void setInfoView(View layoutView);

    CarInfo getPosition();

    void remove();

    void setAnchor(float anchorX, float anchorY);

    void setToTop();

    void setVisible(boolean isVisible);

}
