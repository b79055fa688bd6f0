/*
 * Reacts to the custom-icon list reply for a finished trip by opening the icon editor with a new
 * icon built from that trip, or by toasting when no slot is left. success counts the shown and
 * hidden icons, stops at the limits and otherwise fills an ADD icon from the order detail held by
 * the hosting TripDetailActivity. The fragment must therefore be attached to a TripDetailActivity
 * when the reply arrives. failure does nothing.
 */
package unnamed;

import android.content.Intent;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.fragment.AppraisedTripFragment;
import com.lorvalix.biz.mine.trip.mapi.customicon.CustomIconResponse;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;
import com.lorvalix.homepage.activity.CustomIconActivity;

public final class AppraisedTripCustomIconCallback extends MapiCallback<HttpMapiResponse<CustomIconResponse>> {
    static {
        ELibrary.getLibrary().i1("NzA2");
    }

    /**
     * A strong reference, so the fragment stays reachable for as long as this callback is.
     */
    final AppraisedTripFragment tripFragment;

    public AppraisedTripCustomIconCallback(AppraisedTripFragment tripFragment) {
        this.tripFragment = tripFragment;
    }

    @Override
    public final boolean success(HttpMapiResponse<CustomIconResponse> response) {
        CustomIconResponse icons = response.getContent();
        // A null body or a null list counts as zero icons, so an empty reply always leaves room.
        int shown = icons == null || icons.getDisplaySpeedyOrderList() == null ? 0 : icons.getDisplaySpeedyOrderList().size();
        int hidden = icons == null || icons.getDisplayNoneSpeedyOrderList() == null ? 0 : icons.getDisplayNoneSpeedyOrderList().size();
        // Both grids full (12 shown, 20 hidden): no room for the trip's icon.
        if (shown >= CustomIconInfo.MAX_DISPLAY && hidden >= CustomIconInfo.MAX_NON_DISPLAY) {
            // Only when both limits are reached does the trip get no icon; one full list is enough
            // to carry on.
            tripFragment.showToast(tripFragment.getString(R.string.custom_icon_num_over_max));
            return false;
        }
        // A new icon for the trip's route: the editor opens with its places and car type filled.
        OrderDetailEntry trip = ((TripDetailActivity) tripFragment.getActivity()).orderDetail;
        CustomIconInfo icon = new CustomIconInfo();
        icon.type = CustomIconInfo.ADD;
        // The icon goes to the shown list while it has room, else to the hidden one; for example
        // 12 shown and 5 hidden passes the check above and gives NON_DISPLAY.
        icon.isDisplay = shown < CustomIconInfo.MAX_DISPLAY ? CustomIconInfo.DISPLAY : CustomIconInfo.NON_DISPLAY;
        icon.isGps = CustomIconInfo.NOT_USE_GPS;
        // The trip's numeric ids and coordinates are turned into strings with String.valueOf, the
        // form CustomIconInfo keeps them in.
        icon.estimateCarType = String.valueOf(trip.car_type_id);
        icon.acceptCooperation = trip.acceptCooperation;
        icon.startCityId = String.valueOf(trip.startCityId);
        icon.estimateBoardPosition = trip.startpoint;
        icon.estimateBoardPositionDetail = trip.boardPositionDetail;
        icon.estimateBoardLon = String.valueOf(trip.boardLon);
        icon.estimateBoardLat = String.valueOf(trip.boardLat);
        icon.endCityId = String.valueOf(trip.endCityId);
        icon.endPosition = trip.endPoint;
        icon.endPositionDetail = trip.offPositionDetail;
        icon.estimateOffLon = String.valueOf(trip.offLon);
        icon.estimateOffLat = String.valueOf(trip.offLat);
        Intent intent = new Intent(tripFragment.getActivity(), CustomIconActivity.class);
        intent.putExtra("icon_info", icon);
        // This flag and the first city id are passed next to the icon, so the editor can tell it
        // was opened from a trip.
        intent.putExtra("fromTripDetail", true);
        intent.putExtra("firstCityId", trip.cityId);
        tripFragment.startActivity(intent);
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object reason) {
        return false;
    }
}
