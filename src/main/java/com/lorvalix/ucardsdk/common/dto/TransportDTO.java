/*
 * Serializable envelope for one push message: one-byte header fields plus a string body, written
 * to and read from the Netty channel by NettyClient. A new instance starts as version 3, business
 * type -1, system type 1, level 1, not gzipped, with empty content, so senders set only what
 * differs. The id is a random UUID with its four hyphens removed, leaving 32 hex characters.
 */
package com.lorvalix.ucardsdk.common.dto;

import java.io.Serializable;
import java.util.UUID;

public class TransportDTO implements Serializable {


    public TransportDTO() {
    }

    /**
     * Protocol version written into every message; it is 3 unless changed.
     */
    private byte version = 0x03;

    /**
     * 消息唯一id
     */
    private String uuid = UUID.randomUUID().toString().replaceAll("-", "");

    /**
     * 业务类型
     */
    private byte busType = (byte) -1;

    /**
     * 系统类型
     */
    private byte sysType = 1;

    /**
     * 等级
     */
    private byte level = 1;

    /**
     * @return 消息id
     */
    public String getUuid() {
        // NettyClient copies this id into the MESSAGE_RESP acknowledgement, which lets the sender
        // match the reply to its request.
        return uuid;
    }

    /**
     * @param uuid 消息id
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public byte getSysType() {
        return sysType;
    }

    public void setSysType(byte sysType) {
        this.sysType = sysType;
    }

    public byte getBusType() {
        return busType;
    }

    public void setBusType(byte busType) {
        this.busType = busType;
    }

    /**
     * An unset type is 0, the HEARTBEAT_REQ code, so a message built without setMsgType reads as a
     * heartbeat request.
     */
    public byte getMsgType() {
        return msgType;
    }

    public void setMsgType(byte msgType) {
        this.msgType = msgType;
    }

    /**
     * 消息类型
     */
    private byte msgType;

    /**
     * NettyClient sends no acknowledgement for a MESSAGE_REQ whose level is 3.
     */
    public byte getLevel() {
        return level;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    /**
     * 消息内容
     */
    private String content = "";

    /**
     * @return 消息内容
     */
    public String getContent() {
        return content;
    }


    /**
     * @param content 消息内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 是否压缩
     */
    private byte isGZip = 0;

    /**
     * Only a flag; nothing in this class compresses or expands the content.
     */
    public byte getIsGZip() {
        return isGZip;
    }

    public void setIsGZip(byte isGZip) {
        this.isGZip = isGZip;
    }

    @Override
    public String toString() {
        return "version:" + version + ","
                + "uuid:" + uuid + ", "
                + "msgType:" + msgType + " ,"
                + "sysType:" + sysType + " ,"
                + "busType:" + busType + " ,"
                + "isGZip:" + isGZip + " ,"
                + "level:" + level + " ,"
                + "content:" + content;

    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }
}
