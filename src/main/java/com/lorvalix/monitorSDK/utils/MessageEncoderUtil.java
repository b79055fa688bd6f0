/*
 * Turns a MessageDTO into a framed Netty ChannelBuffer. The message text is compressed with
 * ZipUtil, then encrypted with AESCryptor. The result follows a header of version, type and
 * business-type bytes plus a length-prefixed UUID, so a receiver must decrypt before
 * decompressing.
 */
package com.lorvalix.monitorSDK.utils;

import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.security.AESCryptor;
import com.renbeto.framework.netty.util.ZipUtil;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

/**
 * @description 消息编码类
 */
public class MessageEncoderUtil {

    private static final int UUID_LENGTH = 4;
    private static final int MESSAGE_LENGTH = 4;
    private static final int VERSION_LENGTH = 1;
    private static final int MESSAGE_TYPE_LENGTH = 1;
    private static final int BUS_TYPE_LENGTH = 1;

    /**
     * Throws ClassCastException for anything but a MessageDTO. The layout is 1+1+1 header bytes, a
     * 4-byte UUID length, the UUID bytes, a 4-byte body length, then the body. With a 36-byte UUID
     * string and a 100-byte body, that is 147 bytes.
     */
    public Object encode(Object o) throws Exception {
        MessageDTO message = (MessageDTO) o;
        byte[] uuid = message.getUUID().toString().getBytes("utf-8");
        int uuidLength = uuid.length; // uuid 长度

        String zipdata = ZipUtil.compress(message.getMessage()); //压缩
        String encodedata = AESCryptor.getInstance().encrypt(zipdata); //加密处理
        byte[] encodeDataByte = encodedata.getBytes("utf-8");
        int messageLength = encodeDataByte.length; // 消息长度

        // This is only a starting capacity; a dynamic buffer grows as bytes are written.
        ChannelBuffer buffer = ChannelBuffers.dynamicBuffer(VERSION_LENGTH + MESSAGE_TYPE_LENGTH + BUS_TYPE_LENGTH +
                UUID_LENGTH + messageLength + MESSAGE_LENGTH);
        buffer.writeByte(message.getVersion()); //消息版本号
        buffer.writeByte(message.getType()); //消息类型
        buffer.writeByte(message.getBusType()); //业务类型
        buffer.writeInt(uuidLength);
        buffer.writeBytes(uuid);
        buffer.writeInt(messageLength); //消息主体长度
        buffer.writeBytes(encodeDataByte); //消息主体
        return buffer;
    }
}
