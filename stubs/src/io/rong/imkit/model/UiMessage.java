// Stand-in for the RongCloud IM SDK (not served by Maven Central): only the members the app calls.
package io.rong.imkit.model;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.Map;

/** A message as the chat list shows it; its expansion is the message's own. */
public class UiMessage {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_SENDING = 2;

    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public int getState() {
        switch (message.getSentStatus()) {
            case SENDING:
                return STATE_SENDING;
            case FAILED:
                return STATE_ERROR;
            default:
                return STATE_NORMAL;
        }
    }

    public int getProgress() {
        return RongIMClient.getInstance().getProgress(message.getMessageId());
    }

    public Map<String, String> getExpansion() {
        return message.getExpansion();
    }

    public void setExpansion(Map<String, String> expansion) {
        message.setExpansion(expansion);
    }
}
