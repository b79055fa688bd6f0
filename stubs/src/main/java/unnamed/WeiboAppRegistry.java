/*
 * Stand-in for the Weibo SDK's registry of the installed Weibo app (the SDK's WeiboAppManager,
 * named WeiboAppRegistry in this tree): SsoInfo describes the Weibo app found.
 */
package unnamed;

public final class WeiboAppRegistry {
  private WeiboAppRegistry() {}

  public static final class SsoInfo {
    public String packageName;
    public int apiVersion;
  }
}
