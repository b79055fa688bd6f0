/*
 * Single helper that turns a null message into the text "null" and returns any other string
 * unchanged.
 */
package com.lorvalix.UCARDeviceSDK.utils;

/**
 * 
 * 字符串公共函数类
 */
public class StringUtils {
    /**
     * 避免出现输入错误信息的时候,输出null
     */
    public static String dealNullMessage(String message) {
        if (message == null) {
            return "null";
        }
        return message;
    }
}
