/*
 * Static helper taking a timestamp and a CreateTOrderRequest; buildRequestKey returns null for any
 * input.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.order.mapi.createorder.CreateTOrderRequest;

public final class OrderRequestBuilder {
  static {
    ELibrary.getLibrary().i1("MjY4NDM2OTk2");
  }
  
  public OrderRequestBuilder()
  {
    super();
  }
  
  public static String buildRequestKey(long timestamp, CreateTOrderRequest request)
  {
    return null;
  }
}
