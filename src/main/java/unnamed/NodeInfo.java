/*
 * Address and port of one HTTP or socket server node.
 */
package unnamed;

public final class NodeInfo {
  public Integer port;
  public String ip;
}
