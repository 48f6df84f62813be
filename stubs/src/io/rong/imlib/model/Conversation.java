// Stand-in for the RongCloud IM SDK (not served by Maven Central): only the members the app calls.
package io.rong.imlib.model;

public class Conversation {
    /**
     * Only three conversation types are defined here, while the SDK's enum also has GROUP,
     * CHATROOM and other types.
     */
    public enum ConversationType {
        NONE, PRIVATE, SYSTEM
    }

    private ConversationType conversationType;
    private String targetId;
    private Message latestMessage;
    private long sentTime;
    private int unreadMessageCount;
    private boolean top;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public MessageContent getLatestMessageContent() {
        return latestMessage == null ? null : latestMessage.getContent();
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
        this.sentTime = latestMessage.getSentTime();
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
