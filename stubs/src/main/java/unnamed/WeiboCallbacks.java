/*
 * Stand-in for the Weibo SDK's handler interfaces (the SDK's IWeiboHandler, named WeiboCallbacks in
 * this tree): ResponseListener hears Weibo's answer to a share.
 */
package unnamed;

public final class WeiboCallbacks {
  private WeiboCallbacks() {}

  public interface ResponseListener {
    void onResponse(WeiboResponse response);
  }
}
