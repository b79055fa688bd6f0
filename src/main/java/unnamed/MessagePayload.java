/*
 * Carries either a list of messages or one message's parameters. Each constructor sets only its
 * own field and leaves the other null, so readers must check which one is present.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * 消息列表参数封装类
 */
public final class MessagePayload {

    public ArrayList<Map<String, String>> messageList;

    /**
     * 当只有一个消息的时候
     */
    public Map<String, String> params;


    /**
     * 多个消息的时候
     * @param messageList
     */
    public MessagePayload(ArrayList<Map<String, String>> messageList) {
        this.messageList = messageList;
    }

    public MessagePayload(Map<String, String> params) {
        this.params = params;
    }

}
