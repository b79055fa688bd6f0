/*
 * Android service that keeps one network connection to the host and port held in CInteractClient
 * and relays its events as broadcasts. onCreate stops the service unless the application, a
 * registered client and a host all exist. Otherwise it builds the client, hands it to
 * CInteractClient, goes foreground if there is a notification and starts the connect thread. Two
 * AtomicBooleans hold the state: isRunning is true from onCreate until onDestroy, and isConnect is
 * set by channelConnected and cleared by channelClosed and onDestroy. The connect thread waits on
 * LOCK while both are true; channelClosed and onDestroy notify LOCK to release it, and
 * channelClosed starts a new connect thread while the service is still running.
 */
package com.lorvalix.UCARDeviceSDK.interact;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.UCARDeviceSDK.monitor.CMonitorClient;
import com.lorvalix.UCARDeviceSDK.monitor.EventIdGenerator;
import com.lorvalix.UCARDeviceSDK.utils.CLog;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.exception.NettyException;
import com.renbeto.framework.netty.facade.NettyClient;
import com.renbeto.framework.netty.listener.NettyListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * UCAR设备sdk，实时通信的服务
 */
public class CInteractService extends Service implements NettyListener {

    /**
     * Written by the network callbacks and onDestroy and read by the connect thread; atomic so
     * each side sees the other's updates.
     */
    private AtomicBoolean isConnect = new AtomicBoolean(false);

    /**
     * Loop condition for the connect thread; it must be true before connect() is called, or the
     * thread exits at once.
     */
    AtomicBoolean isRunning = new AtomicBoolean(false);

    /**
     * Monitor for the connect thread's wait. Callers clear a flag before notifyAll so the woken
     * thread re-checks its condition and leaves.
     */
    final Object LOCK = new Object();

    NettyClient nettyClient;

    @Override
    public void onCreate(){

        CLog.d("CINTERACTService => onCreate");

        // In each of the three stop branches, isRunning stays false and nettyClient stays null, so
        // no connection is attempted and onDestroy skips close().
        if(UCarApplication.getContext() == null){
            // 停掉服务
            CLog.d("CINTERACTService => stop1");
            Intent cInteractService = new Intent(getApplicationContext(), CInteractService.class);
            stopService(cInteractService);
        }else{

            CInteractClient cInteractClient = UCarApplication.getcInteractClient();

            if(cInteractClient == null){
                CLog.d("CINTERACTService => stop2");

                Intent cInteractService = new Intent(getApplicationContext(), CInteractService.class);
                stopService(cInteractService);

            }else if(cInteractClient.host == null){
                CLog.d("CINTERACTService => stop3");

                Intent cInteractService = new Intent(getApplicationContext(), CInteractService.class);
                stopService(cInteractService);

            }else{

                // 添加监控信息
                CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CInteractService=>onCreate success",CInteractClient.getClientId());

                // 对外广播信息
                CInteractUtil.sendBroadcastForState("interact_create");

                // Built from the host and port current at creation; a later changeTarget takes
                // effect only through recreating the service.
                nettyClient = NettyClient.build(CInteractClient.getClientId(), cInteractClient.host, cInteractClient.port, this);

                CInteractClient.setNettyClient(nettyClient);

                CInteractUtil.sendBroadcastForState("interact_start_command");

                // 更新通知栏
                if(CInteractClient.getNotification() != null){
                    // Goes foreground only when init was given a notification; onDestroy calls
                    // stopForeground under the same condition.
                    startForeground(1024, CInteractClient.getNotification());
                }

                isRunning.set(true);

                // 开启netty的连接
                connect();
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try{
            CLog.d("CINTERACTService => onStartCommand isConnect:" + isConnect.get());
        }catch (Exception e){
            CLog.d("CINTERACTService => onStartCommand isConnect");
        }


        // The system does not recreate the service after killing it; the repeating alarm from
        // CAlarmManager starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLowMemory() {
        CLog.d("CINTERACTService => onLowMemory");
        CInteractUtil.sendBroadcastForState("interact_low_memory");
    }

    @Override
    public void onTrimMemory(int level) {
        CLog.d("CINTERACTService => onTrimMemory");
        CInteractUtil.sendBroadcastForState("interact_trim_memory");
    }

    @Override
    public void onDestroy() {

        CLog.d("CINTERACTService => onDestroy");

        // 添加监控信息
        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CInteractService=>onDestroy","");

        // Both flags are cleared before notifyAll, so the waiting connect thread sees a false
        // condition when it wakes and returns, and any retry loop ends at its next check.
        isConnect.set(false);

        isRunning.set(false);

        synchronized (LOCK){
            LOCK.notifyAll();
        }

        // 对外广播信息
        CInteractUtil.sendBroadcastForState("interact_destory");

        if(nettyClient != null){
            nettyClient.close();
        }

        if(CInteractClient.getNotification() != null){
            // false leaves the notification in place while the service leaves the foreground.
            stopForeground(false);
        }

        stopSelf();
    }

    /**
     * 重连机制
     */
    private void connect(){

        CLog.d("CINTERACTService=>connect");

        // Every second while running and not connected: try to connect, and close the client after
        // a failed attempt. After a success the thread parks on LOCK until the channel closes or the
        // service stops, then ends. A later channelClosed starts a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while(isRunning.get()){


                    CLog.d("CINTERACTService => while(isConnect.get():"+isConnect.get());

                    if(isConnect.get() == false){

                        // A failed attempt closes the client before the next try, which comes
                        // after the one-second sleep below.
                        boolean flag = nettyClient.connect();

                        if(flag == false){

                            CLog.d("CINTERACTService => connector reconnect,接着重连");

                            nettyClient.close();

                        }else{

                            CLog.d("CINTERACTService => connector success,跳出循环");

                            // 等待
                            try{
                                synchronized (LOCK){
                                    // Re-checks both flags after every wake, so a spurious wakeup
                                    // does not end the wait early.
                                    while(isRunning.get() && isConnect.get()){
                                        LOCK.wait();
                                    }
                                }
                            }catch (Exception e){
                                CLog.d("connect reconnect exception:"+e.getMessage());
                            }

                            // The thread ends here; reconnecting after a drop is left to
                            // channelClosed, which starts a new thread.
                            return;

                        }

                    }

                    try{
                        // Keeps checks at least 1 s apart.
                        Thread.sleep(1000L);
                    }catch(Exception e){

                    }


                }
            }
        }).start();


    }

    /**
     * netty异常事件
     * @param exception
     */
    @Override
    public void exceptionCaught(NettyException exception){

        CLog.e("CINTERACTService => exceptionCaught:" + exception.getMessage(), exception);

        // 对外广播信息
        CInteractUtil.sendBroadcastForState("interact_netty_exception");

        // Each exception is recorded with a new event id before the client is closed.
        CMonitorClient.addExceptionMessage(EventIdGenerator.nextEventId(),"",exception.getMessage(), null,"INTERACT error");

        nettyClient.close();

    }

    /**
     * 通道已连接
     */
    @Override
    public void channelConnected(){

        CLog.d("CINTERACTService => channelConnected");

        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CINTERACTService=>channelConnected","");

        // 对外广播信息
        CInteractUtil.sendBroadcastForState("interact_netty_connect");

        // Once this is true, a running retry loop stops calling connect, and the thread that
        // succeeded waits on LOCK while it stays true.
        isConnect.set(true);

    }

    /**
     * 通道已关闭
     */
    @Override
    public void channelClosed() {


        CLog.d("CINTERACTService => channelClosed");

        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(),"",null,"CINTERACTService=>channelClosed","");

        // 对外广播信息
        CInteractUtil.sendBroadcastForState("interact_netty_close");

        CLog.d("CINTERACTService => 已经发了关闭的广播");

        isConnect.set(false);

        // Wakes the thread waiting after a successful connect; it sees isConnect false and ends
        // before the new thread below begins.
        synchronized (LOCK){
            LOCK.notifyAll();
        }

        // Reconnects only while running; after onDestroy, isRunning is false, so a close caused by
        // shutdown starts no new thread.
        if(isRunning.get() == true){

            CLog.d("CINTERACTService=>channelClosed:开始尝试连接");

            connect();
        }
    }


    /**
     * 消息请求回调方法
     * @param messageDTO
     */
    @Override
    public void messageRequestReceived(MessageDTO messageDTO){

        CLog.d("CINTERACTService => messageRequestReceived:["+messageDTO.getMessage()+"]");

        // Only requests are forwarded to other components; responses and heartbeats are only
        // logged.
        CInteractUtil.sendBroadcastForMessage(messageDTO);

    }

    /**
     * 消息回复回调方法
     * @param messageDTO
     */
    @Override
    public void messageResponseReceived(MessageDTO messageDTO){

        CLog.d("CINTERACTService => messageResponseReceived:["+messageDTO.getMessage()+"]");

    }

    /**
     * 心跳回复回调方法
     * @param messageDTO
     */
    @Override
    public void heartBeatResponseReceived(MessageDTO messageDTO) {

        CLog.d("CINTERACTService => heartBeatResponseReceived");

    }
}
