/*
 * Stand-in for the Weibo SDK's WeiboMultiMessage: the text and picture of one Weibo share.
 */
package unnamed;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;

public class WeiboMultiMessage {
  public TextObject textObject;
  public ImageObject imageObject;
}
