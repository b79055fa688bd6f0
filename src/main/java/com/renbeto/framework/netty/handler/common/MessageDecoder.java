/*
 * Turns inbound bytes into MessageDTO frames laid out as version, type and bus type bytes, a
 * 4-byte UUID length with UTF-8 UUID bytes, then a 4-byte message length with a payload that is
 * AES-decrypted and then uncompressed. FrameDecoder keeps calling decode while it returns objects.
 * A null return means "wait for more bytes", and the reader index is rewound so the partial frame
 * is parsed again from its start.
 */
package com.renbeto.framework.netty.handler.common;

import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.security.AESCryptor;
import com.renbeto.framework.netty.util.ZipUtil;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.CorruptedFrameException;
import org.jboss.netty.handler.codec.frame.FrameDecoder;

/**
 * 消息解码器
 */
public class MessageDecoder extends FrameDecoder implements INettyMultipleChannelHandler {
    private static final int MESSAGE_TYPE_LENGTH = 1;

    private static final int VERSION_LENGTH = 1;

    private static final int BUS_TYPE_LENGTH = 1;

    /**
     * UUID_LENGTH and MESSAGE_LENGTH are the sizes of the int length prefixes, not of the fields;
     * the five constants add up to the 11-byte minimum frame.
     */
    private static final int UUID_LENGTH = 4;

    private static final int MESSAGE_LENGTH = 4;


    @Override
    protected Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buffer) throws Exception {
        if (buffer.readableBytes() < VERSION_LENGTH + MESSAGE_TYPE_LENGTH + BUS_TYPE_LENGTH + UUID_LENGTH + MESSAGE_LENGTH) {
            return null;
        }
        MessageDTO dto = new MessageDTO();

        // Marked after the 11-byte check so every later null return can rewind to the frame start.
        // For example, a 25-byte frame with a 4-byte UUID and a 10-byte payload arrives as 20
        // bytes: the payload check finds 5 bytes left, resets, and waits.
        buffer.markReaderIndex();

        byte version = buffer.readByte();
        dto.setVersion(version);

        byte messageType = buffer.readByte();
        dto.setType(messageType);

        byte busType = buffer.readByte();
        dto.setBusType(busType);

        int uuidLength = buffer.readInt();
        // A negative length fails the frame with an exception instead of waiting, because no later
        // bytes could make it valid.
        if (uuidLength < 0) {
            throw new CorruptedFrameException("negative uuid length: " + uuidLength);
        }
        if (buffer.readableBytes() < uuidLength) {
            buffer.resetReaderIndex();
            return null;
        }
        ChannelBuffer uuidBuffer = buffer.readBytes(uuidLength);
        String uuidString = new String(uuidBuffer.array(), "utf-8");
        dto.setUUID(uuidString);

        if (buffer.readableBytes() < MESSAGE_LENGTH) {
            buffer.resetReaderIndex();
            return null;
        }

        int messageLength = buffer.readInt();
        if (messageLength < 0) {
            throw new CorruptedFrameException("negative message length: " + messageLength);
        }
        if (buffer.readableBytes() < messageLength) {
            buffer.resetReaderIndex();
            return null;
        }
        ChannelBuffer messageBuffer = buffer.readBytes(messageLength);
        String encrpytMsg = new String(messageBuffer.array(), "utf-8");
        String zipMsg = AESCryptor.getInstance().decrypt(encrpytMsg);
        String msg = ZipUtil.uncompress(zipMsg);
        dto.setMessage(msg);

        return dto;
    }


}
