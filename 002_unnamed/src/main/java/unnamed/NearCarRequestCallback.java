package unnamed;

import com.edog.ELibrary;
import com.cytavia.order.mapi.nearcar.NearTcarHttpResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Callback for a near-car request; keeps the holder and the caller's NearCarListener.
 */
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
  
  public final boolean failure(boolean flag, Object error)
  {
    return false;
  }
  
  /**
   * Loading and toast flags are both false; both result handlers also return false without
   * touching holder or listener.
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
    return false;
  }
}
