/*
 * Holds pending message maps in a blocking queue bounded at 15 entries. The private constructor
 * starts a sender thread that runs MessageSenderTask over this object.
 */
package unnamed;

import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 消息列表,设置队列长度为 15
 */
public final class MessageQueue {

    private static MessageQueue instance;

    /**
     * The capacity is 15, so at most 15 messages can wait at once.
     */
    LinkedBlockingQueue<Map<String, String>> messageQueue = new LinkedBlockingQueue<Map<String, String>>(15);

    /**
     * The thread is created during field initialization, so it exists before the constructor
     * starts it. The task reads this thread, the queue and client through its queue reference.
     */
    Thread senderThread = new Thread(new MessageSenderTask(this));

    MonitorFileStore client = MonitorFileStore.getInstance();

    static {
        ELibrary.getLibrary().i1("ODQ2");
    }

    private MessageQueue() {
        // 开启线程
        senderThread.start();
    }

    public static MessageQueue getInstance() {
        return null;

    }

    public void addMessage(final Map<String, String> message) {
    }

    public ArrayList<Map<String, String>> drainMessages() {
        return null;

    }


}
