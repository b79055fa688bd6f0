/*
 * Turns an outbound MessageDTO into the frame MessageDecoder reads: version, type and bus type
 * bytes, an int-prefixed UTF-8 UUID, and an int-prefixed payload. The payload is made by
 * compressing the message and then encrypting it, the reverse of the decoder's steps.
 */
package com.renbeto.framework.netty.handler.common;

import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.security.AESCryptor;
import com.renbeto.framework.netty.util.ZipUtil;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.oneone.OneToOneEncoder;

/**
 * 消息加密器
 */
public class MessageEncoder extends OneToOneEncoder implements INettyMultipleChannelHandler {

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

        // Compress then encrypt must stay in this order, mirroring decrypt then uncompress on the
        // reading side.
        String message = ZipUtil.compress(dto.getMessage());
        message = AESCryptor.getInstance().encrypt(message);
        byte[] msg_byte = message.getBytes("utf-8");

        int msgLength = msg_byte.length;

        // Sizes only the buffer's starting capacity from the header and payload; being dynamic,
        // the buffer grows to take the UUID bytes as well.
        int dataLength = MESSAGE_TYPE_LENGTH + VERSION_LENGTH + BUS_TYPE_LENGTH + UUID_LENGTH + MESSAGE_LENGTH + msgLength;
        ChannelBuffer buffer = ChannelBuffers.dynamicBuffer(dataLength);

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
