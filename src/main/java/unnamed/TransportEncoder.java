/*
 * Serializes outgoing TransportDTOs into byte frames for the Netty channel, choosing the layout by
 * message type. Heartbeats take two bytes, MESSAGE_RESP becomes a uuid-and-busType
 * acknowledgement, and other types get the full header with AES-encrypted content. Any failure,
 * including a wrong version or a message that is not a TransportDTO, is rethrown wrapped with the
 * message's class.
 */
package unnamed;

import com.lorvalix.ucardsdk.common.config.NetMsgType;
import com.lorvalix.ucardsdk.common.dto.TransportDTO;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.oneone.OneToOneEncoder;

/**
 * Writes TransportDTO frames in the layout TransportDecoder reads. Only version 3 is accepted.
 */
public final class TransportEncoder extends OneToOneEncoder {
  protected final Object encode(ChannelHandlerContext ctx, Channel channel, Object msg) throws Exception {
    ChannelBuffer result;
    try {
      TransportDTO sentMsg = (TransportDTO) msg;
      if (sentMsg.getVersion() != 3) {
        throw new Exception("channel version[" + sentMsg.getVersion() + "] error");
      }
      String key;
      if (sentMsg.getMsgType() == NetMsgType.HEARTBEAT_REQ.value() || sentMsg.getMsgType() == NetMsgType.HEARTBEAT_RESP
          .value()) {
        result = ChannelBuffers.dynamicBuffer(2);
        result.writeByte(3);
        result.writeByte(sentMsg.getMsgType());
      } else {
        byte[] uuidByte = sentMsg.getUuid().getBytes("utf-8");

        if (sentMsg.getMsgType() == NetMsgType.MESSAGE_RESP.value()) {
          // The capacity is 4 plus the uuid length: version, type, uuid length, uuid bytes and
          // busType.
          result = ChannelBuffers.dynamicBuffer(1 + 3 + uuidByte.length);
          result.writeByte(3);
          result.writeByte(sentMsg.getMsgType());
          // The length is written as one byte and read back unsigned, so the uuid must be at most
          // 255 UTF-8 bytes.
          result.writeByte(uuidByte.length);
          result.writeBytes(uuidByte);
          result.writeByte(sentMsg.getBusType());
        } else {
          key = CPushClient2.getInstance().getNetInfo().secretKey;

          if (sentMsg.getMsgType() == NetMsgType.SESSION_START_REQ.value() || sentMsg.getMsgType() == NetMsgType
              .CHANNEL_START_NOTIFY_REQ.value()) {
            // Session-start and channel-start messages are encrypted with the AesUtil instance key
            // rather than NetInfo.secretKey.
            key = AesUtil.getInstance().key;
          }
          AesUtil.getInstance();
          // This replaces the DTO's content with its ciphertext, so the caller's object is changed
          // in place.
          sentMsg.setContent(AesUtil.encrypt(sentMsg.getContent(), key));

          byte[] contentByte = sentMsg.getContent().getBytes("utf-8");
          // For example, a 36-byte uuid and a 64-byte ciphertext give 11 + 36 + 64 = 111 bytes.
          result = ChannelBuffers.dynamicBuffer(1 + 5 + 1 + uuidByte.length + 4 + contentByte.length);
          result.writeByte(3);
          result.writeByte(sentMsg.getMsgType());
          result.writeByte(sentMsg.getSysType());
          result.writeByte(sentMsg.getBusType());
          result.writeByte(sentMsg.getLevel());
          result.writeByte(sentMsg.getIsGZip());
          result.writeByte(uuidByte.length);
          result.writeBytes(uuidByte);
          result.writeInt(contentByte.length);
          result.writeBytes(contentByte);
        }
      }
    } catch (Exception e) {
      throw new Exception("MessageEncoderHandler error " + msg.getClass(), e);
    }
    return result;
  }
}
