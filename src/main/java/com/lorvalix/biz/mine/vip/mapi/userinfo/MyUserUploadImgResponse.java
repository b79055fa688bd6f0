/*
 * Serializable class with no fields or methods, so an instance carries no data.
 */
package com.lorvalix.biz.mine.vip.mapi.userinfo;

import java.io.Serializable;

public class MyUserUploadImgResponse implements Serializable {
}
