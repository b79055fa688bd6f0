/*
 * Reads the same frame layout as MessageDecoder but stores the payload as plain UTF-8 text, with
 * no decryption or decompression, so it pairs with MessageInnerEncoder and not with
 * MessageEncoder. A null return asks FrameDecoder for more bytes, and the reader index is rewound
 * to the mark so the partial frame is parsed again from its start.
 */
package com.renbeto.framework.netty.handler.common;

import com.renbeto.framework.netty.dto.MessageDTO;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.CorruptedFrameException;
import org.jboss.netty.handler.codec.frame.FrameDecoder;

/**
 * 消息解码器
 */
public class MessageInnerDecoder extends FrameDecoder implements INettyMultipleChannelHandler {
    private static final int MESSAGE_TYPE_LENGTH = 1;

    private static final int VERSION_LENGTH = 1;

    private static final int BUS_TYPE_LENGTH = 1;

    private static final int UUID_LENGTH = 4;

    private static final int MESSAGE_LENGTH = 4;


    @Override
    protected Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buffer) throws Exception {
        // 11 bytes is the smallest possible frame: three single bytes plus two 4-byte prefixes,
        // with an empty UUID and payload. Below that nothing is read, so no reset is needed.
        if (buffer.readableBytes() < VERSION_LENGTH + MESSAGE_TYPE_LENGTH + BUS_TYPE_LENGTH + UUID_LENGTH + MESSAGE_LENGTH) {
            return null;
        }
        MessageDTO dto = new MessageDTO();

        buffer.markReaderIndex();

        byte version = buffer.readByte();
        dto.setVersion(version);

        byte messageType = buffer.readByte();
        dto.setType(messageType);

        byte busType = buffer.readByte();
        dto.setBusType(busType);

        int uuidLength = buffer.readInt();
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

        // Needed because the 11-byte check counted no UUID bytes. With exactly 11 bytes and a
        // 2-byte UUID, only 2 bytes remain here, so the frame is rewound.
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

        dto.setMessage(encrpytMsg);

        return dto;
    }


}
