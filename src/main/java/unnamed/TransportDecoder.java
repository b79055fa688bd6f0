/*
 * Turns bytes from the Netty channel into TransportDTO frames, returning null until a whole frame
 * is buffered so FrameDecoder waits for more data. Every frame starts with version byte 3 and a
 * message-type byte, and heartbeats end there. MESSAGE_RESP adds a length-prefixed uuid and
 * busType. Other types add sysType, busType, level, isGZip, a length-prefixed uuid, a 4-byte
 * content length and content that is AES-decrypted with NetInfo.secretKey.
 */
package unnamed;

import com.lorvalix.ucardsdk.common.config.NetMsgType;
import com.lorvalix.ucardsdk.common.dto.TransportDTO;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.FrameDecoder;

public final class TransportDecoder extends FrameDecoder {
  protected final Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buffer)
      throws Exception {
    TransportDTO out = null;
    // Marking here lets a partial frame be rewound at the end, so the next call re-reads it from
    // the version byte.
    buffer.markReaderIndex();

    if (buffer.readableBytes() > 0) {
      byte version = buffer.readByte();
      if (version != 3) {
        throw new Exception("channel version[" + version + "] error");
      }
      String key = CPushClient2.getInstance().getNetInfo().secretKey;
      TransportDTO transportDTO = new TransportDTO();
      transportDTO.setVersion((byte) 3);
      if (buffer.readableBytes() > 0) {
        transportDTO.setMsgType(buffer.readByte());
        if (transportDTO.getMsgType() == NetMsgType.HEARTBEAT_REQ.value() || transportDTO.getMsgType() == NetMsgType.HEARTBEAT_RESP
            .value()) {
          out = transportDTO;
        } else if (transportDTO.getMsgType() == NetMsgType.MESSAGE_RESP.value()) {
          if (buffer.readableBytes() > 1) {
            int uuidLen = buffer.readUnsignedByte();
            // This needs the uuid bytes plus one for busType; for example, uuidLen 36 waits until
            // 37 bytes remain.
            if (buffer.readableBytes() >= uuidLen + 1) {
              byte[] bytes = new byte[uuidLen];
              buffer.readBytes(bytes);
              transportDTO.setUuid(new String(bytes, "utf-8"));
              transportDTO.setBusType(buffer.readByte());
              out = transportDTO;
            }
          }
        } else {
          // Example frame: 7 header bytes with uuidLen 36, then 36 uuid bytes, a 4-byte length of
          // 100 and 100 content bytes, 147 bytes in all.
          if (buffer.readableBytes() > 1) {
            transportDTO.setSysType(buffer.readByte());
            if (buffer.readableBytes() > 1) {
              transportDTO.setBusType(buffer.readByte());
              if (buffer.readableBytes() > 1) {
                transportDTO.setLevel(buffer.readByte());
                if (buffer.readableBytes() > 1) {
                  transportDTO.setIsGZip(buffer.readByte());
                  if (buffer.readableBytes() > 1) {
                    int uuidLen = buffer.readUnsignedByte();
                    if (buffer.readableBytes() > uuidLen) {
                      byte[] bytes = new byte[uuidLen];
                      buffer.readBytes(bytes);
                      transportDTO.setUuid(new String(bytes, "utf-8"));
                      if (buffer.readableBytes() >= 4) {
                        int contentLen = buffer.readInt();
                        // A negative length would make the byte array allocation throw, so it is
                        // rejected as a channel error first.
                        if (contentLen < 0) {
                          throw new Exception("content length[" + contentLen + "] error");
                        }
                        if (buffer.readableBytes() >= contentLen) {
                          byte[] content = new byte[contentLen];
                          buffer.readBytes(content);
                          transportDTO.setContent(new String(content, "utf-8"));
                          // Content is decrypted only after the full frame is consumed, using the
                          // key fetched from NetInfo when the frame began.
                          out = transportDTO;
                          if (transportDTO.getContent() != null) {
                            AesUtil.getInstance();
                            transportDTO.setContent(AesUtil.decrypt(transportDTO.getContent(), key));
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // incomplete frame: rewind and wait for more data
    if (out == null) {
      buffer.resetReaderIndex();
    }
    return out;
  }
}
