/*
 * Message types of the push protocol, each tied to the one-byte code carried in TransportDTO's
 * msgType. Each response code is its request code plus one (0→1, 2→3, 4→5, 6→7, 9→10, 11→12), and
 * MESSAGE_ERROR at 8 has no pair.
 */
package com.lorvalix.ucardsdk.common.config;

/**
 * 消息类型
 */
public enum NetMsgType {

    /**
     * 心跳请求
     */
    HEARTBEAT_REQ((byte) (0)),

    /**
     * 心跳响应
     */
    HEARTBEAT_RESP((byte) (1)),

    /**
     * 消息-请求
     */
    MESSAGE_REQ((byte) (2)),

    /**
     * 消息-响应
     */
    MESSAGE_RESP((byte) (3)),

    /**
     * 通道-打开通知-请求
     */
    CHANNEL_START_NOTIFY_REQ((byte) (4)),

    /**
     * 通道-打开通知-响应
     */
    CHANNEL_START_NOTIFY_RESP((byte) (5)),

    /**
     * 通道-关闭通知-请求
     */
    CHANNEL_CLOSE_NOTIFY_REQ((byte) (6)),

    /**
     * 通道-关闭通知-响应
     */
    CHANNEL_CLOSE_NOTIFY_RESP((byte) (7)),

    /**
     * 消息错误
     */
    MESSAGE_ERROR((byte) (8)),

    /**
     * 更换会话-请求
     */
    SESSION_START_REQ((byte) (9)),

    /**
     * 更换会话-响应
     */
    SESSION_START_RESP((byte) (10)),
    /**
     * 断开服务-请求
     */
    SESSION_STOP_REQ((byte) (11)),
    /**
     * 断开服务-响应
     */
    SESSION_STOP_RESP((byte) (12));


    private byte value;

    NetMsgType(byte v) {
        value = v;
    }

    /**
     * NettyClient compares these bytes with TransportDTO.getMsgType to route messages, so each
     * code must stay distinct.
     */
    public final byte value() {
        return this.value;
    }

}
