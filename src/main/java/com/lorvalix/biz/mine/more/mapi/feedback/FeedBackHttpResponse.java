/*
 * Empty reply type: it declares no fields, so no reply data lands in it.
 */
package com.lorvalix.biz.mine.more.mapi.feedback;

import java.io.Serializable;

public class FeedBackHttpResponse implements Serializable {
}
