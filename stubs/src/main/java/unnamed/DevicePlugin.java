/*
 * Stand-in for the UnionPay plugin's device plugin (named DevicePlugin in this tree): the base of a
 * plugin that finds the pay devices (cards held in the phone: HCE, Samsung Pay) for a pay screen,
 * context. It keeps the devices found; refresh() brings that list up to date after new devices
 * came in, dropping the ones already listed.
 */
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class DevicePlugin {
  protected final Context context;
  public ArrayList<PayDevice> devices;

  public DevicePlugin(Context context) {
    this.context = context;
  }

  public abstract boolean isHceSupported();

  public abstract boolean isHceEnabled();

  public abstract SpayController getHceManager();

  public abstract void startHce(int cardType, int level, String issuer, String serviceId, int priority, String data);

  public void refresh() {
    if (devices != null) {
      ArrayList<PayDevice> unique = new ArrayList<>(new LinkedHashSet<>(devices));
      devices.clear();
      devices.addAll(unique);
    }
  }
}
