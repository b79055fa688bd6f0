/*
 * Polling period in seconds, retry interval, secret key, network type code and pools of HTTP,
 * socket and backup nodes.
 */
package unnamed;

public final class NetInfo {
  public long messageFrequency, retryInterval;
  public String secretKey;
  public String netTypeCode;
  public RoundRobinPool httpNodes = new RoundRobinPool();
  public RoundRobinPool socketNodes = new RoundRobinPool();
  public RoundRobinPool backupNodes = new RoundRobinPool();
}
