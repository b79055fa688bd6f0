/*
 * Holds the push connection settings as a single instance kept on UCarApplication and controls the
 * lifetime of CPushService. init creates that instance once, fills in client id, notification,
 * context, the bus types that need no reply, host and port, and loads the remembered message
 * UUIDs. It then starts the service and its alarm; the service reads these fields back through the
 * static getters. changeTarget updates host and port both here and on the live NettyClient that
 * the service passes in through setNettyClient. stop halts the alarm and the service, saves the
 * recent UUIDs and clears the instance so init can run again.
 */
package com.lorvalix.UCARDeviceSDK.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.UCARDeviceSDK.commons.CAlarmManager;
import com.lorvalix.UCARDeviceSDK.monitor.CMonitorClient;
import com.lorvalix.UCARDeviceSDK.utils.CLog;
import com.lorvalix.UCARDeviceSDK.utils.SimpleFIFOList;
import com.lorvalix.UCARDeviceSDK.utils.StringUtils;
import com.renbeto.framework.netty.facade.NettyClient;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Push客户端
 */
public class CPushClient {

    private Notification notification;

    private Context context;

    /**
     * Volatile so that a host written by changeTarget on one thread is seen by a reader on
     * another; port below is declared the same way.
     */
    public volatile String host;

    public volatile int port;

    private String clientId;

    /**
     * Recent push message UUIDs; CPushService checks it to drop repeated deliveries and saves it
     * after each new UUID.
     */
    protected SimpleFIFOList<String> pushMsgUuidCache;

    private NettyClient nettyClient;

    public void setNettyClient(NettyClient nettyClient) {
        this.nettyClient = nettyClient;
    }

    /**
     * Bus type codes for which CPushService sends no MESSAGE_RESP reply; filled from the byte
     * array given to init.
     */
    private List<Byte> ignoreReplyBusTypeList;

    /**
     * Must only be called while a client is set, because it reads the field straight through the
     * instance on UCarApplication.
     */
    public static List<Byte> getIgnoreReplyBusTypeList() {
        return UCarApplication.getcPushClient().ignoreReplyBusTypeList;
    }

    /**
     * 启动PUSH客户端
     * @param context       应用上下文
     * @param notification  进程优先级Notification，为了不被系统杀掉进程
     * @param busTypeList   不需要进行回执的消息码，即业务推送消息码列表
     * @param host          PUSH服务器IP
     * @param port          PUSH服务器端口
     */
    public static void init(String eventId,String extInfo,final String clientId,Context context,Notification notification,byte[] busTypeList,String host,int port){
        // A second init while a client exists is ignored entirely, including its new host, port
        // and bus types; call stop first to apply new settings.
        if(UCarApplication.getcPushClient()!=null){
            return;
        }else{
            if(host==null){
               throw new RuntimeException("CPushClient => host is null");
            }
            if(busTypeList==null){
               throw new NullPointerException("CPushClient => busTypeList is null");
            }
            CPushClient pushClient = new CPushClient();
            // The instance is stored before its fields are filled, so the static getters may see
            // unset fields until init reaches its end.
            UCarApplication.setcPushClient(pushClient);
        }
        CMonitorClient.addEventMessage(eventId,extInfo,null,"CPushClient=>init",StringUtils.dealNullMessage(clientId)+":"+StringUtils.dealNullMessage(host)+":"+port);
        UCarApplication.getcPushClient().clientId= clientId;
        UCarApplication.getcPushClient().notification = notification;
        UCarApplication.getcPushClient().context = context;
        UCarApplication.getcPushClient().ignoreReplyBusTypeList = new ArrayList<Byte>();
        // A null busTypeList has already been rejected above.
        for (byte btype : busTypeList) {
            UCarApplication.getcPushClient().ignoreReplyBusTypeList.add(btype);
        }
        // 先从缓存中取出最近几次的消息uuid记录
        UCarApplication.getcPushClient().pushMsgUuidCache = CPushUtil.getMsgUuid();
        // Falls back to a new list built with 50, the same argument the loader uses, if no cached
        // list comes back.
        if(UCarApplication.getcPushClient().pushMsgUuidCache==null){
            UCarApplication.getcPushClient().pushMsgUuidCache = new SimpleFIFOList<String>(50);
        }
        UCarApplication.getcPushClient().host = host;
        UCarApplication.getcPushClient().port = port;
        // Host and port are set before the service starts because CPushService.onCreate stops
        // itself when host is null.
        Intent intent = new Intent(context, CPushService.class);
        try{
            // A failure to start the service or the alarm is logged and the client is cleared so
            // init can run again; init returns normally either way.
            context.startService(intent);
            CAlarmManager.startPushServiceAlarm(context);
        }catch (Exception e){
            CLog.e("CPushClient => start push service failed", e);
            UCarApplication.setcPushClient(null);
        }
    }

    /**
     * Requires a set client whose service has already passed in a NettyClient; the fields are
     * updated first, so a service created later also uses the new target.
     */
    public static void changeTarget(String eventId, String extInfo, String host, int port) {
        CMonitorClient.addEventMessage(eventId,extInfo,null,"CPushClient=>changeTarget",StringUtils.dealNullMessage(host)+":"+port);
        CPushClient pushClient = UCarApplication.getcPushClient();
        pushClient.host = host ;
        pushClient.port = port;
        // 切连接的时候把push中的ip端口也更换掉
        pushClient.nettyClient.setHostAndPort(host,String.valueOf(port));
    }

    /**
     * 停止PUSH客户端
     */
    public static void stop(String eventId,String extInfo){

        // Without an application Context nothing happens at all, and the client stays set.
        if(UCarApplication.getContext() !=null){
            CMonitorClient.addEventMessage(eventId,extInfo,null,"CPushClient=>stop","");
            CAlarmManager.stopPushServiceAlarm(UCarApplication.getContext());
            Intent intent = new Intent(UCarApplication.getContext(), CPushService.class);
            UCarApplication.getContext().stopService(intent);
            // The UUID cache is written before the instance is cleared, since afterwards nothing
            // refers to it.
            if(UCarApplication.getcPushClient()!=null){
                // 停止时保存最近推送消息的UUID
                CPushUtil.saveMsgUuid(UCarApplication.getcPushClient().pushMsgUuidCache.getList());
            }
            UCarApplication.setcPushClient(null);
        }
    }

    /**
     * Returns null while no client is set; CPushService builds its NettyClient with this id.
     */
    public static String getClientId(){
        return UCarApplication.getcPushClient()==null?null:UCarApplication.getcPushClient().clientId;
    }

    protected static Notification getNotification(){
        return UCarApplication.getcPushClient()==null?null:UCarApplication.getcPushClient().notification;
    }


    /**
     * Returns the application-wide Context, not the one passed to init.
     */
    public static Context getContext(){
        return UCarApplication.getContext();
    }


}
