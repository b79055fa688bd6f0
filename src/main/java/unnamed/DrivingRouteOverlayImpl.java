/*
 * Draws an AMap driving route with the app's own start and end marker images and line colour.
 * Building and placing the route stay in AMap's DrivingRouteOverlay; this subclass only overrides
 * the getters for the two icons and the colour.
 */
package unnamed;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;

/**
 * 继承 DrivingRouteOverlay，自定义起终点图标及线路颜色
 */
public final class DrivingRouteOverlayImpl extends DrivingRouteOverlay {
    static {
        ELibrary.getLibrary().i1("MTM4");
    }

    /**
     * Every argument goes straight to the base class; this subclass holds no state of its own.
     */
    public DrivingRouteOverlayImpl(Context context, AMap amap, DrivePath drivePath, LatLonPoint startPoint, LatLonPoint endPoint) {
        super(context, amap, drivePath, startPoint, endPoint);
    }

    @Override
    public BitmapDescriptor getStartBitmapDescriptor() {
        // Each call builds a new descriptor from the drawable resource.
        return BitmapDescriptorFactory.fromResource(R.drawable.trip_map_start);
    }

    @Override
    public BitmapDescriptor getEndBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.trip_map_end);
    }

    /**
     * The line color is an ARGB int: the app's blue.
     */
    @Override
    public int getDriveColor() {
        // Reads the colour resource through mContext, a field inherited from the base class.
        return mContext.getResources().getColor(R.color.card_diispatching_info_bluecolor);
    }
}
