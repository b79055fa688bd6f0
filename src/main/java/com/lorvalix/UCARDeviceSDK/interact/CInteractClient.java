/*
 * Starts and controls the real-time messaging service through a single client object stored in
 * UCarApplication. init records the connection settings, then starts CInteractService and its
 * restart alarm. The service reads host and port from this object, builds the network client and
 * hands it back through setNettyClient; only after that can sendMessage write through it.
 * changeTarget updates host and port and restarts the service, and stop cancels the alarm, stops
 * the service and clears the stored client. Every entry point is static and looks the client up in
 * UCarApplication on each call.
 */
package com.lorvalix.UCARDeviceSDK.interact;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.UCARDeviceSDK.commons.CAlarmManager;
import com.lorvalix.UCARDeviceSDK.monitor.CMonitorClient;
import com.lorvalix.UCARDeviceSDK.monitor.EventIdGenerator;
import com.lorvalix.UCARDeviceSDK.utils.CLog;
import com.lorvalix.UCARDeviceSDK.utils.StringUtils;
import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.facade.NettyClient;

/**
 * UCAR设备SDK，实时通信
 */
public class CInteractClient {

    // 客户端id，由于netty client在用
    private String clientId;
    // 任务栏显示
    private Notification notification;
    // 上下文对象
    private Context context;
    // 服务器的ip
    public volatile String host;
    // 服务器的端口号
    public volatile int port;

    // netty客户端实例
    private NettyClient nettyClient;


    /**
     * UCAR设备SDK，实时通信SDK的初始化方法
     * @param clientId
     * @param context
     * @param notification
     * @param host
     * @param port
     */
    public static void init(String clientId, Context context, Notification notification, String host, int port){

        // Only an init made while no client is registered takes effect; later calls are ignored
        // until stop or a failed start clears the client.
        if(UCarApplication.getcInteractClient() == null){

            // Only host is checked; a null clientId or notification is accepted, and port is used
            // as given.
            if(host == null){
                throw new RuntimeException("CInteractClient => host is null");
            }

            // 添加监控信息
            CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CInteractClient=>init",
                    StringUtils.dealNullMessage(clientId)+":" + StringUtils.dealNullMessage(host)+":"+port);

            CInteractClient cInteractClient = new CInteractClient();
            // Registered and filled in before startService, because CInteractService.onCreate
            // stops itself when it finds no client or no host.
            UCarApplication.setcInteractClient(cInteractClient);

            cInteractClient.clientId = clientId;
            cInteractClient.notification = notification;
            cInteractClient.context = context;
            cInteractClient.host = host;
            cInteractClient.port = port;

            // 设置服务
            Intent cInteractService = new Intent(context, CInteractService.class);
            // Failures of startService or of scheduling the alarm are logged, and the client is
            // unregistered so that a later init can try again.
            try{
                context.startService(cInteractService);

                // 启动守护
                CAlarmManager.startInteractServiceAlarm(context);
            }catch(Exception e){
                CLog.e("CInteractClient -》 init: start service failed:" + e.getMessage());
                UCarApplication.setcInteractClient(null);
            }
        }
    }

    /**
     * 修改服务器地址
     * @param host
     * @param port
     */
    public static void changeTarget(String host, int port){

        // 添加监控信息
        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CInteractClient=>changeTarget",
                StringUtils.dealNullMessage(host)+":"+port);

        // Relies on init having registered a client; this method does not create one.
        CInteractClient cInteractClient = UCarApplication.getcInteractClient();
        cInteractClient.host = host;
        cInteractClient.port = port;

        // 设置服务
        Intent cInteractService = new Intent(UCarApplication.getContext(), CInteractService.class);
        // Stopping and then starting recreates the service, so onDestroy closes the old connection
        // and onCreate builds a new one from the updated host and port.
        UCarApplication.getContext().stopService(cInteractService);
        UCarApplication.getContext().startService(cInteractService);

    }

    /**
     * 停止通信服务
     */
    public static void stop() {

        if(UCarApplication.getContext() != null){
            // 添加监控信息
            CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CInteractClient=>stop","");

            // The alarm is cancelled before stopService, so the repeating alarm cannot start the
            // service again afterwards.
            CAlarmManager.stopInteractServiceAlarm(UCarApplication.getContext());

            // 设置服务
            Intent cInteractService = new Intent(UCarApplication.getContext(), CInteractService.class);

            UCarApplication.getContext().stopService(cInteractService);
            // Clearing the client lets a later init start over, and it makes sendMessage return
            // false until then.
            UCarApplication.setcInteractClient(null);
        }

    }


    /**
     * 放入现在的netty client
     * @param nettyClient
     */
    public static void setNettyClient(NettyClient nettyClient) {

        // Called from CInteractService.onCreate once the network client is built; ignored while no
        // client is registered.
        if(UCarApplication.getcInteractClient() != null) {
            UCarApplication.getcInteractClient().nettyClient = nettyClient;
        }

    }

    /**
     * 获取现在的客户端id
     * @return
     */
    public static String getClientId(){
        if(UCarApplication.getcInteractClient() == null){
            return null;
        }else{
            return UCarApplication.getcInteractClient().clientId;
        }
    }

    public static Notification getNotification() {
        if(UCarApplication.getcInteractClient() == null){
            return null;
        }else{
            return UCarApplication.getcInteractClient().notification;
        }
    }

    /**
     * 发送实时消息
     * @param messageDTO
     */
    public static boolean sendMessage(MessageDTO messageDTO) {

        CLog.d("CInteractClient -》 sendMessage:[" + JSONObject.toJSONString(messageDTO)+"]");

        CInteractClient cInteractClient = UCarApplication.getcInteractClient();

        if(cInteractClient == null){
            CLog.e("CInteractClient -》 sendMessage: cInteractClient is null");
            return false;
        }else if(cInteractClient.nettyClient == null){
            CLog.e("CInteractClient -》 sendMessage: nettyClient is null");
            return false;
        }else{

            // Overwrites the caller's message type with MESSAGE_REQ. The method returns false when
            // no client is registered, when the service has not yet supplied a network client, or
            // when the send fails.
            messageDTO.setType(MessageType.MESSAGE_REQ.value());
            boolean flag = cInteractClient.nettyClient.sendMessage(messageDTO);

            if(flag == false){
                CLog.e("CInteractClient -》 sendMessage: failure");
            }

            return flag;

        }

    }

}
