/*
 * Loads a native library when the class initializes; both native methods return byte arrays.
 */
package com.lorvalix.base.biz.span.ndk;

public class JniUtils {
    static {
        System.loadLibrary("weibosdkv2");
    }

    public static native byte[] getKeyValue();

    public static native byte[] getIv();
}
