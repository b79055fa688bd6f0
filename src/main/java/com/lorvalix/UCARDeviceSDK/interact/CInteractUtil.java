/*
 * Turns messaging events into ordered broadcasts sent through the application context. State names
 * go out under the action "interact_receive_state", and received messages, wrapped in a Bundle, go
 * out under "interact_receive_message"; both carry their data under the extra
 * "interact_receive_data". Each broadcast is limited by the permission from
 * UCarApplication.getPermission, which is "error" when none was set. Nothing is sent while the
 * application instance is missing.
 */
package com.lorvalix.UCARDeviceSDK.interact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.UCARDeviceSDK.utils.CLog;
import com.renbeto.framework.netty.dto.MessageDTO;

public class CInteractUtil {

    /**
     * 收到实时消息后发送广播给后续处理
     * @param messageDTO
     */
    public static void sendBroadcastForMessage(MessageDTO messageDTO){

        // 收到消息，通过广播转发
        Context context = UCarApplication.getContext();

        if(context != null){
            Intent intent = new Intent();
            Bundle mBundle = new Bundle();
            // Receivers must read the Bundle extra first, then the serialized MessageDTO inside it
            // under the same key.
            mBundle.putSerializable("interact_receive_data", messageDTO);
            intent.setAction("interact_receive_message");
            intent.putExtra("interact_receive_data",mBundle);

            if(context == null){
                CLog.e("CInteractUtil => sendBroadcastForMessage context is null");
            }else{
                // Ordered, so receivers get the message one at a time by priority, and any of them
                // can abort it.
                context.sendOrderedBroadcast(intent, UCarApplication.getPermission());
            }

        }

    }

    /**
     * 向外发送后台service的状态
     * @param state
     */
    public static void sendBroadcastForState(String state){

        Context context = UCarApplication.getContext();

        if(context != null){
            Intent intent = new Intent();
            intent.setAction("interact_receive_state");
            intent.putExtra("interact_receive_data",state);

            if(context == null){
                CLog.e("CInteractUtil => sendBroadcastForState context is null");
            }else{
                // States arrive as plain string extras, such as "interact_netty_connect" or
                // "interact_destory", exactly as the service passes them.
                context.sendOrderedBroadcast(intent, UCarApplication.getPermission());
            }
        }

    }
}
