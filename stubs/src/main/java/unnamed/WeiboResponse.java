/*
 * Stand-in for the Weibo SDK's share answer (the SDK's BaseResponse, named WeiboResponse in this
 * tree): errCode 0 sent, 1 cancelled, 2 failed.
 */
package unnamed;

public class WeiboResponse {
  public int errCode;
  public String errorMessage;
  public String transaction;

  public WeiboResponse(int errCode, String errorMessage, String transaction) {
    this.errCode = errCode;
    this.errorMessage = errorMessage;
    this.transaction = transaction;
  }
}
