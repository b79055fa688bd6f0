package com.renbeto.framework.netty.listener;

import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.exception.NettyException;

/**
 * What a client tells its owner about the connection and the frames it receives.
 */
public interface NettyListener {
    void messageRequestReceived(MessageDTO dto);

    void messageResponseReceived(MessageDTO dto);

    void heartBeatResponseReceived(MessageDTO dto);

    void channelConnected();

    void channelClosed();

    void exceptionCaught(NettyException e);
}
