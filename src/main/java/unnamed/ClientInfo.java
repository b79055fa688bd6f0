/*
 * Holder for app version, system name, device id and network type.
 */
package unnamed;

public final class ClientInfo {
  public String appVersion;
  public String systemName;
  public String deviceId;
  public String networkType;
}
