package com.renbeto.framework.netty.constant;

/**
 * Frame types of the long connection, as the type byte of a frame.
 */
public enum MessageType {
    HEARTBEAT_REQ(0),
    HEARTBEAT_RESP(1),
    MESSAGE_REQ(2),
    MESSAGE_RESP(3),
    CHANNEL_START_NOTIFY_REQ(4),
    SYSTEM_HEARTBEAT_REQ(13);

    private final byte value;

    MessageType(int value) {
        this.value = (byte) value;
    }

    public byte value() {
        return value;
    }
}
