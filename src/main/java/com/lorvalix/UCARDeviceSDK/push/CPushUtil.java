/*
 * Sends the push module's ordered broadcasts and stores the recent push message UUIDs. Message
 * DTOs go out wrapped in a Bundle and state strings as plain extras, both under the same extra key
 * and limited to receivers that hold the application's permission. The UUID list is kept as a JSON
 * array string under one preference key; saveMsgUuid and getMsgUuid are synchronized on the class,
 * so a save and a load never interleave.
 */
package com.lorvalix.UCARDeviceSDK.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.UCARDeviceSDK.utils.CLog;
import com.lorvalix.UCARDeviceSDK.utils.PreferencesUtils;
import com.lorvalix.UCARDeviceSDK.utils.SimpleFIFOList;
import com.renbeto.framework.netty.dto.MessageDTO;

import java.util.LinkedList;

import org.json.JSONArray;

public class CPushUtil {

    public static void sendBroadcastForMessage(MessageDTO messageDTO) {
        Context mContext = UCarApplication.getContext();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("push_receive_data", messageDTO);
        intent.setAction("push_receive_message");
        intent.putExtra("push_receive_data", bundle);
        // The intent is built before the Context check, and a missing Context is only logged, so
        // nothing is sent.
        if(mContext==null){
            CLog.e("CPushUtil => sendBroadcastForMessage context is null");
        }else{
            mContext.sendOrderedBroadcast(intent, UCarApplication.getPermission());
        }
    }


    public static void sendBroadcastForState(String state) {
        Context mContext = UCarApplication.getContext();
        Intent intent = new Intent();
        intent.setAction("push_receive_state");
        intent.putExtra("push_receive_data", state);
        if(mContext==null){
            CLog.e("CPushUtil => sendBroadcastForState context is null");
        }else{
            mContext.sendOrderedBroadcast(intent, UCarApplication.getPermission());
        }
    }

    /**
     * 推送消息：UUID缓存
     *
     * @param ucarUuidList
     */
    public static synchronized void saveMsgUuid(LinkedList<String> ucarUuidList) {
        // UUIDs are written in the order of the list, so getMsgUuid adds them back in that same
        // order.
        JSONArray jsonArray = new JSONArray();
        for (String msgUuid : ucarUuidList) {
            jsonArray.put(msgUuid);
        }
        PreferencesUtils.putString(UCarApplication.getContext(), "UID_CACHE_KEY", jsonArray.toString());
    }

    public static synchronized SimpleFIFOList<String> getMsgUuid() {
        // Starts from an empty list built with 50, so a missing key or bad JSON still returns a
        // list; if reading fails part way, the UUIDs added before the failure are kept.
        SimpleFIFOList<String> list = new SimpleFIFOList<String>(50);
        try {
            JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(UCarApplication.getContext(), "UID_CACHE_KEY", "[]"));
            int length = jsonArray.length();
            CLog.d("jsonArray:" + jsonArray.toString());
            for (int i = 0; i < length; i++) {
                list.add(jsonArray.getString(i));
            }
        } catch (Exception e) {
            CLog.e("CPushUtil => getMsgUuid 获取 sharedPreference error ", e);
        }
        return list;
    }

}
