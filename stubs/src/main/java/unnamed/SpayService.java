/*
 * Stand-in for the UnionPay plugin's Samsung Pay service (named SpayService in this tree): handler
 * is where its answers go.
 */
package unnamed;

import android.os.Handler;

public class SpayService {
  public Handler handler;
}
