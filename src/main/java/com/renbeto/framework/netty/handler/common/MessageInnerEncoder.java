/*
 * Writes MessageDTOs in the frame layout MessageInnerDecoder reads, with the message sent as raw
 * UTF-8 bytes; unlike MessageEncoder, it neither compresses nor encrypts.
 */
package com.renbeto.framework.netty.handler.common;

import com.renbeto.framework.netty.dto.MessageDTO;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.oneone.OneToOneEncoder;

/**
 * 消息编码器
 */
public class MessageInnerEncoder extends OneToOneEncoder implements INettyMultipleChannelHandler {

    private static final int MESSAGE_TYPE_LENGTH = 1;
    private static final int VERSION_LENGTH = 1;
    private static final int BUS_TYPE_LENGTH = 1;
    private static final int UUID_LENGTH = 4;
    private static final int MESSAGE_LENGTH = 4;

    @Override
    protected Object encode(ChannelHandlerContext ctx, Channel toChannel, Object msg) throws Exception {
        MessageDTO dto = (MessageDTO) msg;

        byte[] uuidData = dto.getUUID().toString().getBytes("utf-8");
        int uuidDataLength = uuidData.length;

        String message = dto.getMessage();
        // A null message throws NullPointerException here; an empty one gives a zero length prefix
        // and no payload bytes.
        byte[] msg_byte = message.getBytes("utf-8");
        int msgLength = msg_byte.length;

        int dataLength = MESSAGE_TYPE_LENGTH + VERSION_LENGTH + BUS_TYPE_LENGTH + UUID_LENGTH + MESSAGE_LENGTH + msgLength;
        ChannelBuffer buffer = ChannelBuffers.dynamicBuffer(dataLength);

        // The write order must match the decoder's read order: version, type, bus type, then the
        // length-prefixed UUID and message.
        buffer.writeByte(dto.getVersion());
        buffer.writeByte(dto.getType());
        buffer.writeByte(dto.getBusType());

        buffer.writeInt(uuidDataLength);
        buffer.writeBytes(uuidData);

        buffer.writeInt(msgLength);
        buffer.writeBytes(msg_byte);

        return buffer;
    }
}
