/*
 * Turns the server's answer about taxis near a point into a NearByCarList and stores it in a
 * NearCarListHolder, with the listener's onStart and onFinish on either side of the swap. Failure
 * returns false and leaves the holder's previous list in place.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.order.mapi.nearcar.NearTcarHttpResponse;
import com.cytavia.order.mapi.nearcar.NearTcarItem;
import com.ixratia.ucar.pilot.mode.NearByCarList;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class NearCarRequestCallback extends MapiCallback<HttpMapiResponse<NearTcarHttpResponse>> {
  final NearCarListHolder.NearCarListener callback;
  
  final NearCarListHolder holder;
  
  static {
    ELibrary.getLibrary().i1("MjY4NDM2OTk4");
  }
  
  public NearCarRequestCallback(NearCarListHolder holder, NearCarListHolder.NearCarListener callback)
  {
    super();
    this.holder = holder;
    this.callback = callback;
  }
  
  public final boolean failure(boolean networkError, Object error)
  {
    return false;
  }
  
  /**
   * Loading and toast flags are both false: the request gives no visible feedback.
   */
  public final boolean isShowLoading()
  {
    return false;
  }
  
  public final boolean isShowToast()
  {
    return false;
  }
  
  public final boolean success(HttpMapiResponse<NearTcarHttpResponse> response)
  {
    // The answer replaces the holder's list: each taxi with a position, and the shortest wait.
    callback.onStart();
    NearByCarList cars = new NearByCarList();
    NearTcarHttpResponse content = response.getContent();
    // A null content still replaces the holder's list with an empty one, so no cars from an
    // earlier answer remain.
    if (content != null) {
      if (content.getShortMinutes() != null) {
        cars.shortMinutes = content.getShortMinutes();
      }
      if (content.getCarList() != null) {
        for (NearTcarItem item : content.getCarList()) {
          // Items missing either coordinate are skipped. For example, three items where one lacks
          // a longitude give a list of two cars.
          if (item != null && item.getLat() != null && item.getLon() != null) {
            NearByCarList.NearByCar car = new NearByCarList.NearByCar();
            car.location = new CarInfo(item.getLat(), item.getLon());
            // The car id is stored as text, whatever its type in the answer.
            car.carid = String.valueOf(item.getCarid());
            cars.items.add(car);
          }
        }
      }
    }
    holder.nearByCarList = cars;
    callback.onFinish();
    return true;
    }
}
