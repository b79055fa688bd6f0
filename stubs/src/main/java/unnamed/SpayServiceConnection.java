/*
 * Stand-in for the UnionPay plugin's Samsung Pay task bound to its service (named
 * SpayServiceConnection in this tree): connection is the binding, unbound when the pay stage ends.
 */
package unnamed;

import android.content.ServiceConnection;

public class SpayServiceConnection implements SpayTask {
  public ServiceConnection connection;

  public SpayServiceConnection(ServiceConnection connection) {
    this.connection = connection;
  }
}
