/*
 * Loop that runs on the queue's sender thread. When messages are waiting, monitoring is enabled,
 * and the file store's scanned flag is set, it drains the queue and serializes the batch to JSON
 * with fastjson. It then wraps the JSON in a request-type MessageDTO, encodes it into a Netty
 * ChannelBuffer, and writes it through MonitorFileStore. Otherwise it sleeps 200 ms and checks
 * again, until the thread is interrupted.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.lorvalix.monitorSDK.CMonitorChannel;
import com.lorvalix.monitorSDK.utils.MessageEncoderUtil;
import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 消息发送线程
 */
final class MessageSenderTask implements Runnable {

    MessageSenderTask(MessageQueue messageQueue) {
        queue = messageQueue;
    }

    MessageQueue queue;

    @Override
    public void run() {

        while (!queue.senderThread.isInterrupted()) {
            // All three conditions must hold. If any one is false, the thread only sleeps, and
            // messages stay queued.
            if (!queue.messageQueue.isEmpty() && true == MonitorFileStore.isEnabled() && queue.client.scanned) {
                ArrayList<Map<String, String>> list = queue.drainMessages();

                try {
                    String json = JSONObject.toJSONString(list);
                    MessageDTO messageDTO = new MessageDTO();
                    // The id is the channel context's string form followed by a random UUID.
                    messageDTO.setUUID(CMonitorChannel.getIntance().getContext() + UUID.randomUUID().toString());
                    messageDTO.setType(MessageType.MESSAGE_REQ.value());
                    messageDTO.setBusType((byte) 0x00);
                    messageDTO.setMessage(json);
                    MessageEncoderUtil messageEncoderUtil = new MessageEncoderUtil();
                    ChannelBuffer buffer = (ChannelBuffer) messageEncoderUtil.encode(messageDTO);
                    queue.client.writeBuffer(buffer);
                } catch (Exception e) {
                    // When encoding or writing fails, the error is printed and the drained batch
                    // is not put back on the queue.
                    e.printStackTrace();
                }

            } else {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Catching InterruptedException clears the interrupt flag, so it is set again
                    // here. This lets the loop condition see it and stop.
                    Thread.currentThread().interrupt();
                }
            }

        }

    }
}
