/*
 * A Netty 3 encoder that turns each MessageDTO into a length-prefixed frame. It lets FileRegion
 * objects through unchanged, so raw file bytes can share the channel. A frame holds one byte each
 * for version, type and business type, then a 4-byte UUID length and the UUID's UTF-8 bytes, then
 * a 4-byte length and the message after compression and encryption. The lengths are big-endian,
 * the ChannelBuffers default.
 */
package com.lorvalix.monitorSDK.netty;

import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.handler.common.INettyMultipleChannelHandler;
import com.renbeto.framework.netty.security.AESCryptor;
import com.renbeto.framework.netty.util.ZipUtil;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.FileRegion;
import org.jboss.netty.handler.codec.oneone.OneToOneEncoder;

public class MonitorMessageEncoder extends OneToOneEncoder implements INettyMultipleChannelHandler {
    //协议版本长度
    private static final int VERSION_LENGTH = 1;
    //消息类型长度
    private static final int MESSAGE_TYPE_LENGTH = 1;
    //工程类型长度
    private static final int BUS_TYPE_LENGTH = 1;
    //整数长度
    private static final int UUID_LENGTH = 4;
    //消息长度
    private static final int MESSAGE_LENGTH = 4;

    /**
     * @see org.jboss.netty.handler.codec.oneone.OneToOneEncoder#encode(org.jboss.netty.channel.ChannelHandlerContext,
     * org.jboss.netty.channel.Channel, java.lang.Object)
     */
    @Override
    protected Object encode(ChannelHandlerContext ctx, Channel c, Object msg) throws Exception {
        if (msg instanceof FileRegion) {
            return msg;
        }
        MessageDTO structureDTO = (MessageDTO) msg;

        // The length written is the UTF-8 byte count, not the character count.
        byte[] uuid = structureDTO.getUUID().toString().getBytes("utf-8");
        int uuidLength = uuid.length;

        // Compression happens before encryption, and the header carries the UTF-8 byte length of
        // the encrypted string.
        String messageStr = ZipUtil.compress(structureDTO.getMessage());
        messageStr = AESCryptor.getInstance().encrypt(messageStr);

        byte[] msgBytes = messageStr.getBytes("utf-8");
        int msgBytesLength = msgBytes.length;
        // This is only the initial capacity and leaves out the UUID bytes; the dynamic buffer
        // grows as needed. For example, a 100-byte message gives 111, and with a 40-byte UUID the
        // frame written is 151 bytes.
        int datalength = VERSION_LENGTH +MESSAGE_TYPE_LENGTH +BUS_TYPE_LENGTH +UUID_LENGTH + MESSAGE_LENGTH + msgBytesLength;


        ChannelBuffer buffer = ChannelBuffers.dynamicBuffer(datalength);
        buffer.writeByte(structureDTO.getVersion());
        buffer.writeByte(structureDTO.getType());
        buffer.writeByte(structureDTO.getBusType());

        buffer.writeInt(uuidLength);
        buffer.writeBytes(uuid);

        buffer.writeInt(msgBytesLength);
        buffer.writeBytes(msgBytes);
        return buffer;
    }
}
