/*
 * Stand-in for the UnionPay plugin's HCE app entry (named HceAppInfo in this tree): one bank app
 * that holds cards for host card emulation, read from the plugin's "hce_info" list
 * ({"package", "issuer", "syn_key", "pub_key", "status", "priority"}).
 */
package unnamed;

import org.json.JSONObject;

public class HceAppInfo {
  public final String packageName;
  public final String issuer;
  public final String synKey;
  public final String pubKey;
  public final String status;
  public final int priority;

  public HceAppInfo(JSONObject json) {
    packageName = json.optString("package");
    issuer = json.optString("issuer");
    synKey = json.optString("syn_key");
    pubKey = json.optString("pub_key");
    status = json.optString("status");
    priority = json.optInt("priority");
  }
}
