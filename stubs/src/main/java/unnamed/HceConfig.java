/*
 * Stand-in for the UnionPay plugin's HCE configuration (named HceConfig in this tree): the card
 * type, level, issuer, service, extra data, priority and version an HCE start asks for, and the
 * bank apps (by package) that hold HCE cards.
 */
package unnamed;

import android.content.Context;
import java.util.HashMap;

public class HceConfig {
  public final Context context;
  public int type;
  public int cardType;
  public int level;
  public String issuer;
  public String serviceId;
  public String extra;
  public int priority;
  public String version;
  public final HashMap<String, HceAppInfo> apps = new HashMap<>();

  public HceConfig(Context context) {
    this.context = context;
  }
}
