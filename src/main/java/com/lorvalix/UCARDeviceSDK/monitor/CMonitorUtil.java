/*
 * Bridges the monitor module to the rest of the app through the application-wide Context held by
 * UCarApplication. It turns monitor messages and state strings into ordered broadcasts that only
 * receivers holding the application's permission get. It also keeps a queue of string maps as one
 * JSON string in preferences. saveMessage, getMessage and clearMessage all use the same preference
 * key and are synchronized on the class, so a read, write or clear on one thread never interleaves
 * with another. All methods but getEventId do nothing, or return an empty queue, while no Context
 * is set.
 */
package com.lorvalix.UCARDeviceSDK.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.UCARDeviceSDK.utils.CLog;
import com.lorvalix.UCARDeviceSDK.utils.PreferencesUtils;
import com.renbeto.framework.netty.dto.MessageDTO;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CMonitorUtil {


    /**
     * Wraps the DTO in a Bundle stored under the same key as the intent extra, so receivers read
     * the bundle first and then the serializable DTO from it; the ordered broadcast reaches
     * receivers one at a time in priority order.
     */
    public static void sendBroadcastForMessage(MessageDTO messageDTO) {
        Context mContext = UCarApplication.getContext();
        if (mContext != null) {

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("monitor_receive_data", messageDTO);
            intent.setAction("monitor_receive_message");
            intent.putExtra("monitor_receive_data", bundle);
            if (mContext == null) {
                CLog.e("CMonitorUtil => sendBroadcastForMessage context is null");
            } else {
                mContext.sendOrderedBroadcast(intent, UCarApplication.getPermission());
            }
        }
    }


    /**
     * Sends the state as a plain string extra, not wrapped in a Bundle, under the same extra key
     * that the message broadcast uses; receivers tell the two apart by the action.
     */
    public static void sendBroadcastForState(String state) {
        Context mContext = UCarApplication.getContext();
        if (mContext != null) {
            Intent intent = new Intent();
            intent.setAction("monitor_receive_state");
            intent.putExtra("monitor_receive_data", state);
            if (mContext == null) {
                CLog.e("CMonitorUtil => sendBroadcastForState context is null");
            } else {
                mContext.sendOrderedBroadcast(intent, UCarApplication.getPermission());
            }
        }
    }


    /**
     * Replaces the whole stored queue with the JSON array that fastjson produces, so callers must
     * pass the full current queue; nothing is appended to what was stored before.
     */
    public static synchronized void saveMessage(ConcurrentLinkedQueue<Map<String, String>> params) {
        Context mContext = UCarApplication.getContext();
        if (mContext != null) {
            String jsonValue = JSONObject.toJSONString(params);
            CLog.d("CMonitorUtil => saveMessage:" + jsonValue);
            PreferencesUtils.putString(mContext, "message_cache_key", jsonValue);
        }
    }

    /**
     * Reads the stored event id and falls back to 0 when none has been stored; unlike the other
     * methods it does not check the Context first.
     */
    public static Long getEventId() {
        Context mContext = UCarApplication.getContext();
        return PreferencesUtils.getLong(mContext, "event_id_cache_key", 0L);
    }

    public static synchronized void clearMessage() {
        Context mContext = UCarApplication.getContext();
        if (mContext != null) {
            // Stores an empty string rather than removing the key; getMessage reads that empty
            // value as an empty queue.
            PreferencesUtils.putString(mContext, "message_cache_key", "");
            CLog.d("CMonitorUtil => clearMessage:");
        }
    }


    public static synchronized ConcurrentLinkedQueue<Map<String, String>> getMessage() {
        Context mContext = UCarApplication.getContext();
        if (mContext == null) {
            return new ConcurrentLinkedQueue<Map<String, String>>();
        }
        try {
            String messageJson = PreferencesUtils.getString(mContext, "message_cache_key", "[]");
            // An empty value left by clearMessage is mapped to [] so it yields an empty queue
            // instead of going to the parser as an empty string.
            if (messageJson.length() == 0) {
                messageJson = "[]";
            }
            CLog.d("CMonitorUtil => getMessage:" + messageJson);

            return JSONObject.parseObject(messageJson, ConcurrentLinkedQueue.class);
        } catch (Exception e) {
            CLog.e("CMonitorUtil => getMsgUuid 获取 sharedPreference error ", e);
            clearMessage();
        }
        return new ConcurrentLinkedQueue<Map<String, String>>();
    }


}
