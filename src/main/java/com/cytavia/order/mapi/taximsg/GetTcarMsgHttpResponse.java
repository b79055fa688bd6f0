package com.cytavia.order.mapi.taximsg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The preset messages a passenger can send to the taxi driver.
 */
public class GetTcarMsgHttpResponse implements Serializable {
    private ArrayList<String> messageList;

    public ArrayList<String> getMessageList() {
        return messageList;
    }

    public void setMessageList(ArrayList<String> messageList) {
        this.messageList = messageList;
    }
}
