/*
 * Converts the trip detail response into the OrderDetailEntry held by the trip detail view model,
 * then tells the listener the data is loaded. The conversion serializes the response with fastjson
 * and reads it back as the entry, so fields with matching names are copied. The order id, the
 * add-icon flag and the driver are set by hand afterwards. Failure or a missing body leaves the
 * previous orderDetail unchanged and does not notify the listener.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.TripDetailResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.TripDetailViewModel;
import com.lorvalix.biz.mine.trip.mode.DriverInfoEntry;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;

public final class TripDetailLoadCallback extends MapiCallback<HttpMapiResponse<TripDetailResponse>> {
    static {
        ELibrary.getLibrary().i1("NzE0");
    }

    final TripDetailViewModel tripDetailViewModel;
    final TripDetailViewModel.Listener listener;

    public TripDetailLoadCallback(TripDetailViewModel tripDetailViewModel, TripDetailViewModel.Listener listener) {
        this.tripDetailViewModel = tripDetailViewModel;
        this.listener = listener;
    }

    @Override
    public final boolean success(HttpMapiResponse<TripDetailResponse> response) {
        TripDetailResponse content = response.getContent();
        if (content == null) {
            return false;
        }
        // The response's fields carry the entry's names (the order id comes as "id"); the driver
        // comes as the text of its own object.
        JSONObject json = JSON.parseObject(JSON.toJSONString(content, new SerializeConfig(true)));
        // Removed before toJavaObject because the driver arrives as a string while the entry's
        // field holds a DriverInfoEntry; the string is parsed separately below.
        json.remove("driverInfo");
        OrderDetailEntry entry = json.toJavaObject(OrderDetailEntry.class);
        // Set after conversion so it overrides whatever the copy produced.
        entry.orderId = content.getId();
        // The trip's "save as home icon" button comes as isShowCustomization.
        entry.isShowAddIcon = content.getIsShowCustomization();
        // A null or empty driver string leaves entry.driverInfo as the conversion left it.
        if (!TextUtils.isEmpty(content.getDriverInfo())) {
            entry.driverInfo = JSON.parseObject(content.getDriverInfo(), DriverInfoEntry.class);
        }
        // Assigned before onDataLoaded so the listener sees the new entry.
        tripDetailViewModel.orderDetail = entry;
        if (listener != null) {
            listener.onDataLoaded();
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object reason) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
