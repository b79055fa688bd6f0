package com.lorvalix.monitorSDK;

import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.exception.NettyException;

import java.util.List;
import java.util.Map;

/**
 * What the monitor channel tells its owner: the connection, received frames and the results of
 * sending messages and files.
 */
public interface CMonitorNettyNotify {
    void sendFileSuccess(String filePath);

    void sendFileFail(String filePath);

    void sendMsgSuccess();

    void sendMsgFail(List<Map<String, String>> messages);

    void channelConnected();

    void channelClosed();

    void heartBeatResponseReceived(MessageDTO dto);

    void messageResponseReceived(MessageDTO dto);

    void messageRequestReceived(MessageDTO dto);

    void exceptionCaught(NettyException e);
}
