/*
 * Android service that owns the NettyClient connection to the push server and passes its events on
 * as ordered broadcasts through CPushUtil and as monitor records through CMonitorClient. onCreate
 * reads host, port, client id and notification from the CPushClient instance that init set up, and
 * stops itself when there is no Context, client or host. Otherwise it builds the NettyClient,
 * hands it back to CPushClient and starts a background connect loop. When the channel closes while
 * isRunning is true, the loop starts again; onDestroy clears isRunning and closes the client so no
 * loop keeps retrying. Each incoming push message is acknowledged unless its bus type is in the
 * ignore list, then checked against recent UUIDs before being broadcast.
 */
package com.lorvalix.UCARDeviceSDK.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.UCARDeviceSDK.monitor.CMonitorClient;
import com.lorvalix.UCARDeviceSDK.monitor.EventIdGenerator;
import com.lorvalix.UCARDeviceSDK.utils.CLog;
import com.lorvalix.UCARDeviceSDK.utils.CUtils;
import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.exception.NettyException;
import com.renbeto.framework.netty.facade.NettyClient;
import com.renbeto.framework.netty.listener.NettyListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class CPushService extends Service implements NettyListener {
    public CPushService() {
    }

    private String clientId;

    NettyClient nettyClient;

    /**
     * Tracks the channel state reported through the listener callbacks; the reconnect loop asks
     * the NettyClient instead.
     */
    private AtomicBoolean isConnect = new AtomicBoolean(false);

    /**
     * Cleared in onDestroy; the connect loop and channelClosed check it so that nothing reconnects
     * after the service is gone.
     */
    AtomicBoolean isRunning = new AtomicBoolean(false);


    @Override
    public void onCreate() {
        CLog.d("CPushService => onCreate");
        // Each early return stops the service before a NettyClient exists, so nettyClient stays
        // null and the log call in onStartCommand ends up in its catch.
        if(UCarApplication.getContext()==null){
            CLog.d("CPushService => stop1");
            stopService(new Intent(this.getApplicationContext(), CPushService.class));
            return;
        }
        CPushClient cPushClient = UCarApplication.getcPushClient();
        if(cPushClient==null){
            CLog.d("CPushService => stop2");
            stopService(new Intent(this.getApplicationContext(), CPushService.class));
            return;
        }
        if(cPushClient.host==null){
            CLog.d("CPushService => stop3");
            stopService(new Intent(this.getApplicationContext(), CPushService.class));
            return;
        }
        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CPushService=>onCreate success",CPushClient.getClientId());
        CPushUtil.sendBroadcastForState("push_create");
        clientId= CPushClient.getClientId();
        nettyClient =  NettyClient.build(CPushClient.getClientId(),cPushClient.host,cPushClient.port,this);
        // Handing the client back lets CPushClient.changeTarget redirect this live connection.
        cPushClient.setNettyClient(nettyClient);
        CPushUtil.sendBroadcastForState("push_start_command");
        // The service runs in the foreground only when a notification was given to init.
        if(CPushClient.getNotification()!=null){
            startForeground(1024,CPushClient.getNotification());
        }
        // isRunning must be true before connect, or the loop would exit at its first check.
        isRunning.set(true);
        connect();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try{
            CLog.d("CPushService => onStartCommand isConnect:"+nettyClient.getConnectState()+" clientId:"+clientId);
        }catch (Exception e){
            CLog.d("CPushService => onStartCommand isConnect");
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it; it
        // runs again only on another start request.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses any bind request.
        return null;
    }

    @Override
    public void onLowMemory() {
        CLog.d("CPushService => onLowMemory");
        CPushUtil.sendBroadcastForState("push_low_memory");
    }

    @Override
    public void onTrimMemory(int level) {
        CLog.d("CPushService => onTrimMemory");
        CPushUtil.sendBroadcastForState("push_trim_memory");
    }

    @Override
    public void onDestroy() {
        CLog.d("CPushService => onDestroy");
        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CPushService=>onDestroy","");
        // Clearing isRunning ends a running connect loop at its next check, and keeps
        // channelClosed from starting a new one if the close below triggers it.
        isConnect.set(false);
        isRunning.set(false);
        CPushUtil.sendBroadcastForState("push_destory");
        if(nettyClient!=null){
            nettyClient.close();
        }

        if(CPushClient.getNotification()!=null){
            // Passing false leaves the notification showing after the service leaves the
            // foreground.
            stopForeground(false);
        }
    }

    /**
     * Runs the connect loop on a new thread: a 5-second wait, then one attempt every 10 seconds
     * until the client reports a connection or isRunning is cleared. LOCK lets only one loop run
     * at a time, so a loop started by channelClosed waits for the current one to finish.
     */
    private void connect(){
        CLog.d("CPushService=>connect");
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (LOCK) {
                    try {
                        Thread.sleep(5000);
                    } catch (Exception ignored) {

                    }
                    // Example: the network is up on the first pass and connect succeeds, so the
                    // loop breaks about 5 seconds after starting; with no network,
                    // state_no_network is broadcast every 10 seconds until the network returns.
                    while (!nettyClient.isConnected() && isRunning.get()) {
                        CLog.d("CPushService=>connect:当前的网络状态:"+CUtils.getCurrentNetType(UCarApplication.getContext()));
                        //如果网络可用
                        if (CUtils.isNetworkAvailable(UCarApplication.getContext())) {
                            CLog.d("CPushService=>connect:网络没问题，进行重连....");
                            CLog.d("CPushService=>connect:关闭之前遗留的连接....");
                            CPushUtil.sendBroadcastForState("push_netty_reconnect");
                            // Any leftover channel is closed before each new attempt, so each
                            // attempt starts without the previous channel.
                            nettyClient.close();
                            CLog.d("CPushService=>connect:开始连接服务器....");
                            try {

                                nettyClient.connect();
                                break;
                            } catch (Exception e) {
                                CLog.e("CPushService=>connect:连接服务器异常", e);
                                CMonitorClient.addExceptionMessage(EventIdGenerator.nextEventId(),"",e.getMessage(),null,"push connect error");
                                // A failed connect stops the whole service; once onDestroy has
                                // cleared isRunning, the next check after the sleep ends the loop
                                // instead of retrying.
                                Intent intent = new Intent(UCarApplication.getContext(), CPushService.class);
                                UCarApplication.getContext().stopService(intent);
                            }
                        }else{
                            CLog.d("CPushService=>connect:当前开启网络，但是网络不可用");
                            CPushUtil.sendBroadcastForState("state_no_network");
                        }
                        try {
                            Thread.sleep(10 * 1000);
                        } catch (InterruptedException e1) {
                            CLog.e("CPushService=>CarPushClientTimeOutException#sleep", e1);
                        }

                    }
                }
            }

        }).start();

    }
    /**
     * Although declared after connect, it is set when the instance is constructed, before onCreate
     * calls connect; every loop started from connect or channelClosed shares it.
     */
    final Object LOCK = new Object();

    @Override
    public void exceptionCaught(NettyException exception) {
        CLog.e("CPushService => exceptionCaught:"+exception.getMessage(),exception);
        CPushUtil.sendBroadcastForState("push_netty_exception");
        CMonitorClient.addExceptionMessage(EventIdGenerator.nextEventId(),"",exception.getMessage(),null,"push error");
        // Closes the client after an error; reconnecting is left to channelClosed if the close
        // reports it.
        nettyClient.close();
    }

    @Override
    public void channelConnected() {
        CLog.d("CPushService => channelConnected");
        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CPushService=>channelConnected","");
        CPushUtil.sendBroadcastForState("push_netty_connect");
        isConnect.set(true);
    }

    @Override
    public void channelClosed() {
        CLog.d("CPushService => channelClosed");
        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CPushService=>channelClosed","");
        CPushUtil.sendBroadcastForState("push_netty_close");
        isConnect.set(false);
        // The connect loop restarts only while the service is running; after onDestroy this branch
        // is skipped.
        if(isRunning.get()){
            CLog.d("CPushService=>channelClosed:开始尝试连接");
            connect();
        }
    }

    /**
     * 收到服务端PUSH消息，然后返回应答“MESSAGE_RESP”
     *
     * @param dto
     */
    @Override
    public void messageRequestReceived(MessageDTO dto) {
        CLog.d("CPushService => messageRequestReceived:[" + dto.getMessage() + "]");
        // The reply goes out before the duplicate check, so a repeated UUID is acknowledged again
        // (unless its bus type is ignored) but not broadcast a second time.
        if (!CPushClient.getIgnoreReplyBusTypeList().contains(dto.getBusType())) {
            // 需要对服务器返回应答
            MessageDTO sendDTO = new  MessageDTO();
            // 消息类型，此为应答类型
            sendDTO.setType(MessageType.MESSAGE_RESP.value());
            // 应答需要回传此消息的uuid
            sendDTO.setUUID(dto.getUUID());
            sendDTO.setBusType(dto.getBusType());
            sendDTO.setMessage("");
            nettyClient.sendMessage(sendDTO);
        }
        // Depends on CPushClient still being set; each new UUID is saved to preferences at once,
        // so the cache is kept even when stop is never called.
        if (UCarApplication.getcPushClient().pushMsgUuidCache.contains(dto.getUUID())) {
            CLog.i("CPushService => messageRequestReceived: 消息UUID（" + dto.getUUID() + "）重复");
        } else {
            UCarApplication.getcPushClient().pushMsgUuidCache.add(dto.getUUID());
            CPushUtil.saveMsgUuid(UCarApplication.getcPushClient().pushMsgUuidCache.getList());
            CPushUtil.sendBroadcastForMessage(dto);
        }

    }

    /**
     * 收到服务端返回的应答
     *
     * @param dto
     */
    @Override
    public void messageResponseReceived(MessageDTO dto) {
        // Replies and heartbeat answers are only logged and change no state.
        CLog.d("CPushService => messageResponseReceived:[" + dto.getMessage() + "]");
    }

    @Override
    public void heartBeatResponseReceived(MessageDTO dto) {
        CLog.d("CPushService => heartBeatResponseReceived:");
    }
}
