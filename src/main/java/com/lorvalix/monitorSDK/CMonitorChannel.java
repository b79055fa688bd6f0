/*
 * A singleton that owns one MonitorNettyClient, keeps reconnecting it while running, and sends
 * JSON-serialized maps and raw log files over its channel, reporting connection events and send
 * outcomes to a CMonitorNettyNotify. init must run first. It stores the notify, client id, debug
 * flag and context, closes any earlier client, builds a new one with this object as listener, and
 * starts connecting. Every callback and send path calls the stored notify, so it has to be set
 * before any of them runs.
 */
package com.lorvalix.monitorSDK;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lorvalix.monitorSDK.netty.MonitorNettyClient;
import com.lorvalix.monitorSDK.utils.CMonitorLog;
import com.lorvalix.monitorSDK.utils.FileUtils;
import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.exception.NettyException;
import com.renbeto.framework.netty.listener.NettyListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.DefaultFileRegion;

public class CMonitorChannel implements NettyListener {

    /**
     * Created lazily by the synchronized getIntance.
     */
    private static CMonitorChannel intance;

    private CMonitorNettyNotify cMonitorNettyNotify;

    /**
     * Static and replaced on each init; every method here uses whichever client was built last.
     */
    static MonitorNettyClient nettyClient;

    private Context context;

    private String clientId;
    //控制是否在运行
    AtomicBoolean isRunning = new AtomicBoolean(false);

    /**
     * Set once a connect attempt has been issued, not when the connection is up. It is cleared by
     * channelClosed and destroy, which stops the connect thread from starting a second attempt
     * while one is outstanding.
     */
    private AtomicBoolean isConnect = new AtomicBoolean(false);

    final Object LOCK = new Object();

    private Boolean isDebug = false;

    private CMonitorChannel() {

    }

    public static synchronized CMonitorChannel getIntance() {
        if (intance == null) {
            intance = new CMonitorChannel();
        }
        return intance;
    }

    /**
     * Works on the singleton field rather than this, so it should be called on the object returned
     * by getIntance.
     */
    public void init(CMonitorNettyNotify cMonitorNettyNotify, String clientId, String ip, int port,Boolean isDebug, Context context) {
        intance.setcMonitorNettyNotify(cMonitorNettyNotify);
        intance.setClientId(clientId);
        intance.setIsDebug(isDebug);
        intance.setContext(context);
        // Closes the previous client before nettyClient is replaced. isRunning is false during
        // this close, so a close event seen while it is false does not start a reconnect;
        // initConnect sets it again afterwards.
        destroy();
        nettyClient = MonitorNettyClient.build(clientId, ip, port, intance);
        initConnect();
    }

    /**
     * Treated as connected only when a client exists and its channel is open, connected and
     * writable.
     */
    public boolean isConnected() {
        boolean isConnected = false;
        if (null != nettyClient) {
            org.jboss.netty.channel.Channel c = nettyClient.getNettyChannel();
            if (c != null && c.isOpen() && c.isConnected() && c.isWritable()) {
                isConnected = true;
            }
        }
        return isConnected;
    }

    public void initConnect() {
        isRunning.set(true);
        connect();
    }

    public void destroy() {
        isConnect.set(false);
        isRunning.set(false);
        if (nettyClient != null) {
            nettyClient.close();
        }
    }

    /**
     * The flags are checked on the new thread, not the caller's. nettyClient.connect is
     * asynchronous, so isConnect becomes true as soon as the attempt is issued, whether or not it
     * later succeeds.
     */
    private void connect() {
        CMonitorLog.d("CMonitorService=>connect");
        new Thread(new Runnable() {

            public void run() {
                if (!isConnect.get() && isRunning.get()) {
                    CMonitorLog.d("CMonitorService=>connect:nettyClient.connect()");
                    nettyClient.connect();
                    isConnect.set(true);
                }
            }
        }).start();
    }

    @Override
    public void channelConnected() {
        getcMonitorNettyNotify().channelConnected();
    }

    @Override
    public void channelClosed() {
        CMonitorLog.d("CMonitorService => channelClosed");
        CMonitorLog.d("CMonitorService => 已经发了关闭的广播");
        // Clearing isConnect first lets the thread started by connect() pass its check, so the
        // reconnect begins at once with no delay.
        isConnect.set(false);
        if (isRunning.get()) {
            CMonitorLog.d("CMonitorService=>channelClosed:开始尝试连接");
            connect();
        }
        getcMonitorNettyNotify().channelClosed();
    }

    @Override
    public void heartBeatResponseReceived(MessageDTO messageDTO) {
        CMonitorLog.d("CMonitorService => heartBeatResponseReceived");
        getcMonitorNettyNotify().heartBeatResponseReceived(messageDTO);
    }

    @Override
    public void messageResponseReceived(MessageDTO messageDTO) {
        CMonitorLog.d("CMonitorService => messageResponseReceived:[" + messageDTO.getMessage() + "]");
        getcMonitorNettyNotify().messageResponseReceived(messageDTO);
    }

    @Override
    public void messageRequestReceived(MessageDTO messageDTO) {
        CMonitorLog.d("CMonitorService => messageRequestReceived:[" + messageDTO.getMessage() + "]");
        getcMonitorNettyNotify().messageRequestReceived(messageDTO);
    }

    @Override
    public void exceptionCaught(NettyException nettyException) {
        CMonitorLog.e("CMonitorService => exceptionCaught:" + nettyException.getMessage(),
                nettyException);
        // close waits for the channel to finish closing, so the listener hears of the exception
        // only after the channel is shut.
        nettyClient.close();
        getcMonitorNettyNotify().exceptionCaught(nettyException);
    }

    /**
     * An empty list sends nothing and fires no callback. Otherwise the maps go out as one JSON
     * array under a UUID made of the client id plus a random UUID. A false result is retried once
     * with the same DTO, and only the second failure hands the original list to sendMsgFail.
     */
    public synchronized void sendMessage(List<Map<String, String>> mapList) {
        if (mapList.size() > 0) {
            String msg = JSONObject.toJSONString(mapList);
            MessageDTO dto = new MessageDTO();
            dto.setUUID(getClientId() + UUID.randomUUID().toString());
            dto.setType(MessageType.MESSAGE_REQ.value());
            dto.setBusType((byte) 0);
            dto.setMessage(msg);
            // True only means the write was queued on a ready channel, not that the server
            // received it.
            boolean isTrue = nettyClient.sendMessage(dto);
            CMonitorLog.d("monitor send message[" + JSONObject.toJSONString(dto) + "]：" + isTrue);
            if (isTrue) {//true:成功 false:失败
                getcMonitorNettyNotify().sendMsgSuccess();
            } else {
                isTrue = nettyClient.sendMessage(dto);
                if (isTrue) {
                    getcMonitorNettyNotify().sendMsgSuccess();
                } else {
                    getcMonitorNettyNotify().sendMsgFail(mapList);
                }
            }
        }
    }

    /**
     * Wraps the map in a one-element list, so the payload is a JSON array holding one object.
     */
    public synchronized void sendMessage(Map<String, String> map) {
        List<Map<String, String>> mapList = new ArrayList<Map<String, String>>();
        mapList.add(map);
        sendMessage(mapList);
    }

    /**
     * If the channel is not open, connected and writable, no file is sent and no callback fires
     * for any path.
     */
    public synchronized void sendFileMessage(final List<String> filePaths) {
        CMonitorLog.d("==========>>>开始发送文件");
        if (filePaths == null || filePaths.size() == 0) {
            CMonitorLog.d("没有可以上传的日志文件");
            return;
        }
        Channel connect = nettyClient.getNettyChannel();
        boolean isTrue = connect != null && connect.isOpen() && connect.isConnected() && connect.isWritable();
        if(isTrue){
            sendFileLog(connect, filePaths);
        }
    }

    /**
     * Files are written one at a time. Each write is awaited, so the caller, which holds this
     * object's lock, blocks until that file finishes. Because the encoder passes FileRegion
     * through untouched, the file bytes go out raw with no frame header.
     */
    private void sendFileLog(Channel channel, List<String> filePaths){
        for (String filepath : filePaths) {
            FileInputStream inputStream = null;
            try {
                inputStream = FileUtils.getLogFileChannel(filepath);
                // A null stream skips the file without any success or fail callback.
                if (inputStream == null){
                    continue;
                }
                FileChannel fileChannel = inputStream.getChannel();
                // Covers the whole file, from offset 0 to the size it has at this moment.
                DefaultFileRegion dfr = new DefaultFileRegion(fileChannel, 0, fileChannel.size());
                CMonitorLog.d("当前文件信息：" + filepath + ":" + fileChannel.size());
                if (channel.write(dfr).await().isSuccess()) {
                    CMonitorLog.d("日志文件消息发送完成");
                    getcMonitorNettyNotify().sendFileSuccess(filepath);
                } else {
                    CMonitorLog.e("日志文件消息发送失败！！！！");
                    getcMonitorNettyNotify().sendFileFail(filepath);
                }
            } catch (Exception e) {
                CMonitorLog.e("发送日志文件失败：", e);
                getcMonitorNettyNotify().sendFileFail(filepath);
            } finally {
                // The stream is closed whether the write succeeded, failed or threw.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        CMonitorLog.e("关闭文件流异常", e);
                    }
                }
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Boolean getIsDebug() {
        return isDebug;
    }

    public void setIsDebug(Boolean isDebug) {
        this.isDebug = isDebug;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public CMonitorNettyNotify getcMonitorNettyNotify() {
        return cMonitorNettyNotify;
    }

    public void setcMonitorNettyNotify(CMonitorNettyNotify cMonitorNettyNotify) {
        this.cMonitorNettyNotify = cMonitorNettyNotify;
    }
}
