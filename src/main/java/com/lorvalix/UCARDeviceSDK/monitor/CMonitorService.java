/*
 * Android service that opens the NettyClient connection to the stored client's host and port,
 * flushes the queued monitoring records once connected, and then sends heartbeats at the client's
 * interval until the channel closes. onCreate stops the service when the context, the client or
 * the host is missing. Otherwise it builds the NettyClient, passes it to the client for
 * changeTarget, goes to the foreground if a notification exists, and connects on a new thread. The
 * NettyListener callbacks do the rest: channelConnected flushes and schedules heartbeats, and
 * channelClosed cancels them and reconnects while isRunning is set. onDestroy clears isRunning
 * before closing, so a later channelClosed does not reconnect.
 */
package com.lorvalix.UCARDeviceSDK.monitor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSONObject;
import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.UCARDeviceSDK.utils.CLog;
import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.exception.NettyException;
import com.renbeto.framework.netty.facade.NettyClient;
import com.renbeto.framework.netty.listener.NettyListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class CMonitorService extends Service implements NettyListener {
    NettyClient nettyClient;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * channelConnected sets this, and channelClosed and onDestroy clear it. It is only read for
     * the log line in onStartCommand.
     */
    private AtomicBoolean isConnect = new AtomicBoolean(false);
    /**
     * True from a successful onCreate until onDestroy. channelClosed reconnects only while it
     * holds.
     */
    AtomicBoolean isRunning = new AtomicBoolean(false);
    final Object LOCK = new Object();

    @Override
    public void onCreate() {
        CLog.d("CMonitorService => onCreate");
        // Each of these three checks stops the service before any NettyClient exists, so the later
        // callbacks never run.
        if (UCarApplication.getContext() == null) {
            CLog.d("CMonitorService => stop1");
            Intent intent = new Intent(getApplicationContext(), CMonitorService.class);
            stopService(intent);
            return;
        }
        CMonitorClient cMonitorClient = UCarApplication.getcMonitorClient();
        if (cMonitorClient == null) {
            CLog.d("CMonitorService => stop2");
            Intent intent = new Intent(getApplicationContext(), CMonitorService.class);
            stopService(intent);
            return;
        }
        if (cMonitorClient.host == null) {
            CLog.d("CMonitorService => stop3");
            Intent intent = new Intent(getApplicationContext(), CMonitorService.class);
            stopService(intent);
            return;
        }
        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(), "", "", "CMonitorService=>onCreate success", CMonitorClient.getClientId());
        CMonitorUtil.sendBroadcastForState("monitor_create");
        // Host and port are read only once here. Later changes reach the connection only through
        // changeTarget.
        nettyClient = NettyClient.build(CMonitorClient.getClientId(), cMonitorClient.host, cMonitorClient.port, this);
        cMonitorClient.setNettyClient(nettyClient);

        CMonitorUtil.sendBroadcastForState("monitor_start_command");

        if (cMonitorClient.getNotification() != null) {
            // Foreground mode, with id 1024, is used only when init was given a notification.
            startForeground(1024, cMonitorClient.getNotification());
        }
        isRunning.set(true);
        connect();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            CLog.d("CMonitorService => onStartCommand isConnect:" + isConnect.get());
        } catch (Exception e) {
            CLog.d("CMonitorService => onStartCommand isConnect");
        }
        // The system does not recreate the service on its own after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLowMemory() {
        CLog.d("CMonitorService => onLowMemory");
        CMonitorUtil.sendBroadcastForState("monitor_low_memory");
    }

    @Override
    public void onTrimMemory(int level) {
        CLog.d("CMonitorService => onTrimMemory");
        CMonitorUtil.sendBroadcastForState("monitor_trim_memory");
    }

    @Override
    public void onDestroy() {
        CLog.d("CMonitorService => onDestroy");
        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(), "", null, "CMonitorService=>onDestroy", "");
        isConnect.set(false);
        isRunning.set(false);
        if (scheduledExecutorService != null) {
            // shutdownNow cancels the pending heartbeat and interrupts one that is running.
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;
        }
        CMonitorUtil.sendBroadcastForState("monitor_destory");
        if (nettyClient != null) {
            nettyClient.close();
        }
        CMonitorClient cMonitorClient = UCarApplication.getcMonitorClient();
        if (cMonitorClient != null) {
            if (cMonitorClient.getNotification() != null) {
                // Passing false leaves the notification shown while leaving foreground mode.
                stopForeground(false);
            }
        }

    }

    private void connect() {
        CLog.d("CMonitorService=>connect");
        // Each call starts a new thread, so the connect call never runs on the service's main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (nettyClient != null) {
                    nettyClient.connect();
                }
            }
        }).start();

    }

    @Override
    public void exceptionCaught(NettyException ex) {
        CLog.e("CMonitorService => exceptionCaught:" + ex.getMessage(), ex);
        CMonitorUtil.sendBroadcastForState("monitor_netty_exception");
        CMonitorClient.addExceptionMessage(
                EventIdGenerator.nextEventId(),
                "",
                ex.getMessage(), null, "monitor error");
        nettyClient.close();
    }

    @Override
    public void channelConnected() {
        CLog.d("CMonitorService => channelConnected");
        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(), "", null, "CMonitorService=>channelConnected", "");
        CMonitorUtil.sendBroadcastForState("monitor_netty_connect");
        isConnect.set(true);
        // Queued records are flushed before heartbeats are scheduled.
        sendMessage(nettyClient);
        final CMonitorClient cMonitorClient = UCarApplication.getcMonitorClient();
        // Each connection gets its own single-thread scheduler, which channelClosed shuts down.
        // Example: with an interval of 30, the first heartbeat goes out 30 s after connecting, and
        // each later one 30 s after the previous one ends.
        scheduledExecutorService = Executors.newScheduledThreadPool(1);
        scheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                MessageDTO dto = new MessageDTO();
                dto.setType(MessageType.SYSTEM_HEARTBEAT_REQ.value());
                nettyClient.sendMessage(dto);
                CLog.d("monitor send heartbeat[" + JSONObject.toJSONString(dto) + "]");
            }
        }, cMonitorClient.interval.intValue(), cMonitorClient.interval.intValue(), TimeUnit.SECONDS);

    }

    @Override
    public void channelClosed() {
        CLog.d("CMonitorService => channelClosed");
        CMonitorClient.addEventMessage(EventIdGenerator.nextEventId(), "", null, "CMonitorService=>channelClosed", "");
        try {
            // The catch covers the case where no scheduler exists, such as a channel that closes
            // before it ever connected.
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        } catch (Exception ignore) {
        }
        CLog.d("CMonitorService => 已经关闭定时任务");
        CMonitorUtil.sendBroadcastForState("monitor_netty_close");
        CLog.d("CMonitorService => 已经发了关闭的广播");
        isConnect.set(false);
        // No reconnect happens once onDestroy has cleared isRunning.
        if (isRunning.get()) {
            CLog.d("CMonitorService=>channelClosed:开始尝试连接");
            connect();
        }
    }

    @Override
    public void messageRequestReceived(MessageDTO messageDTO) {
        CLog.d("CMonitorService => messageRequestReceived:[" + messageDTO.getMessage() + "]");
        // Requests from the server are passed on as a broadcast. Responses and heartbeats below
        // are only logged.
        CMonitorUtil.sendBroadcastForMessage(messageDTO);
    }

    @Override
    public void messageResponseReceived(MessageDTO messageDTO) {
        CLog.d("CMonitorService => messageResponseReceived:[" + messageDTO.getMessage() + "]");
    }

    @Override
    public void heartBeatResponseReceived(MessageDTO messageDTO) {
        CLog.d("CMonitorService => heartBeatResponseReceived");
    }

    /**
     * Takes the counted size, clears the saved copy, polls that many maps and sends them as one
     * JSON array. Example: with size 3, three maps go out as "[{...},{...},{...}]". If the send
     * returns false, addAll puts all three back at the tail in order and saves them again.
     */
    public synchronized void sendMessage(NettyClient nettyClient) {
        if (UCarApplication.getcMonitorClient() != null) {
            int size = CMonitorClient.cacheListSize.get();
            // The saved copy is cleared before draining. It is written again only through addAll
            // when the send fails, or by the next addMessage.
            CMonitorUtil.clearMessage();
            List<Map<String, String>> maps = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                maps.add(CMonitorClient.pollMessage());
            }
            if (size > 0) {
                String message = JSONObject.toJSONString(maps);
                MessageDTO messageDTO = new MessageDTO();
                // The message id is the client id followed directly by a random UUID.
                String messageId = CMonitorClient.getClientId() + UUID.randomUUID().toString();
                messageDTO.setUUID(messageId);
                messageDTO.setType(MessageType.MESSAGE_REQ.value());
                messageDTO.setBusType((byte) 0);
                messageDTO.setMessage(message);
                boolean isSuccess = nettyClient.sendMessage(messageDTO);
                CLog.d("monitor send message[" + JSONObject.toJSONString(messageDTO) + "]：" + isSuccess);
                if (!isSuccess) {
                    CMonitorClient.addAll(maps);
                }
            }
        }
    }
}
