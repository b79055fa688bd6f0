/*
 * Stand-in for the Weibo SDK's share request (the SDK's SendMultiMessageToWeiboRequest, named
 * WeiboShareRequest in this tree).
 */
package unnamed;

public class WeiboShareRequest {
  public String transaction;
  public WeiboMultiMessage multiMessage;
}
