package com.renbeto.framework.netty.dto;

import java.io.Serializable;
import java.util.UUID;

/**
 * One frame of the long connection: version, type, business type, message id and text.
 */
public class MessageDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private byte version = 1;
    private byte type;
    private byte busType;
    /** Every new message gets its own id; a reply or a decoded frame sets the one it carries. */
    private String UUID = java.util.UUID.randomUUID().toString();
    private String message = "";

    public int getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public int getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getBusType() {
        return busType;
    }

    public void setBusType(byte busType) {
        this.busType = busType;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String uuid) {
        this.UUID = uuid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
