/*
 * Turns the nearby car answer into a NearByCarList for its loader, with the listener's start and
 * finish calls around the work. Loading and toasts are not shown, and a failure leaves the old
 * list in place.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.mapi.nearcar.NearCarItem;
import com.lorvalix.homepage.mapi.nearcar.NearCarResponse;
import com.ixratia.ucar.pilot.mode.NearByCarList;

/**
 * 附近车辆的回调
 */
public final class NearCarCallback extends MapiCallback<HttpMapiResponse<NearCarResponse>> {
    final NearByCarLoader.NearByCarListener listener;
    final NearByCarLoader owner;

    static {
        ELibrary.getLibrary().i1("OTIy");
    }

    public NearCarCallback(NearByCarLoader owner, NearByCarLoader.NearByCarListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<NearCarResponse> response) {
        // The answer replaces the loader's list: each car with a position, and the shortest wait.
        listener.onNearCarStart();
        NearByCarList cars = new NearByCarList();
        NearCarResponse content = response.getContent();
        if (content != null) {
            // A null wait keeps the new list's default shortMinutes.
            if (content.getShortMinutes() != null) {
                cars.shortMinutes = content.getShortMinutes();
            }
            if (content.getCarList() != null) {
                for (NearCarItem item : content.getCarList()) {
                    // Null items and items lacking latitude or longitude are dropped: five items
                    // with one missing longitude give four cars.
                    if (item != null && item.getLat() != null && item.getLon() != null) {
                        NearByCarList.NearByCar car = new NearByCarList.NearByCar();
                        car.location = new CarInfo(item.getLat(), item.getLon());
                        car.carid = String.valueOf(item.getCarid());
                        cars.items.add(car);
                    }
                }
            }
        }
        // The list is replaced even when the content is null, which leaves it empty, so old cars
        // do not survive an empty answer.
        owner.nearByCarList = cars;
        // Finish runs after the assignment, so the listener reads the new list.
        listener.onNearCarFinish();
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object response) {
        return false;
    }
}
