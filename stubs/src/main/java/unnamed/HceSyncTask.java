/*
 * Stand-in for the UnionPay plugin's HCE sync (named HceSyncTask in this tree): syncs the cards of
 * the bank apps an HceConfig lists. Only apps installed on this device can hold cards, so the task
 * keeps those and drops the rest from the config; no bank app answers here, so no card comes in.
 */
package unnamed;

import android.content.pm.PackageManager;
import java.util.Iterator;

public class HceSyncTask implements Runnable {
  private final HceConfig config;

  public HceSyncTask(HceConfig config) {
    this.config = config;
  }

  @Override
  public void run() {
    PackageManager pm = config.context.getPackageManager();
    synchronized (config.apps) {
      Iterator<HceAppInfo> it = config.apps.values().iterator();
      while (it.hasNext()) {
        try {
          pm.getPackageInfo(it.next().packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
          it.remove();
        }
      }
    }
  }
}
