// Stand-in for the RongCloud IM SDK (not served by Maven Central): only the members the app calls.
package io.rong.imkit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.UnknownMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The kit's entry: sending through the interceptor, local inserts, the item providers and view refreshes. */
public class IMCenter {
    /** A kit view that redraws when messages, conversations or user info change (called on the main thread). */
    public interface Observer {
        void onChanged();
    }

    private static IMCenter instance;
    private static ConversationClickListener conversationClickListener;

    private final RongIMClient client = RongIMClient.getInstance();
    private MessageInterceptor interceptor;
    private final List<BaseMessageItemProvider<?>> providers = new ArrayList<>();
    private final BaseMessageItemProvider<?> unknownProvider = new UnknownMessageItemProvider();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public static synchronized IMCenter getInstance() {
        if (instance == null) instance = new IMCenter();
        return instance;
    }

    private IMCenter() {
        providers.add(new TextMessageItemProvider());
        providers.add(new ImageMessageItemProvider());
        client.setKitHook(new RongIMClient.KitHook() {
            @Override
            public boolean interceptReceived(Message message, int left) {
                return interceptor != null && interceptor.interceptReceivedMessage(message, left, false, false);
            }

            @Override
            public void changed() {
                notifyChanged();
            }
        });
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public Context getContext() {
        return client.getContext();
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        client.addOnReceiveMessageListener(listener);
    }

    // ------------------------------------------------------------------ providers

    /** A provider of a class already registered takes that one's place. */
    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        replaceMessageProvider(provider.getClass(), provider);
    }

    /** Puts the provider in the place of the kit's provider of that class. */
    public void replaceMessageProvider(Class<?> oldProvider, BaseMessageItemProvider<?> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProvider || providers.get(i).getClass() == provider.getClass()) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    /** The index of the first provider that shows this content, -1 for none. */
    public int getProviderIndex(MessageContent content) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(content)) return i;
        }
        return -1;
    }

    public BaseMessageItemProvider<?> getProvider(int index) {
        return index < 0 ? unknownProvider : providers.get(index);
    }

    public Spannable getSummary(Context context, MessageContent content) {
        if (content == null) return new SpannableString("");
        return getProvider(getProviderIndex(content)).summary(context, content);
    }

    // ------------------------------------------------------------------ observers

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyChanged() {
        for (Observer observer : observers) observer.onChanged();
    }

    // ------------------------------------------------------------------ messages

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are never read in this stub, unlike RongCloud's IMCenter, where
        // they set the text and data of the push notification an offline receiver gets.
        client.runOnMain(() -> {
            if (interceptor != null && interceptor.interceptOnSendMessage(message)) return;
            client.prepareOutgoing(message);
            if (callback != null) callback.onAttached(message);
            client.sendToServer(message, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message m) {
                }

                @Override
                public void onSuccess(Message m) {
                    if (interceptor != null) interceptor.interceptOnSentMessage(m);
                    if (callback != null) callback.onSuccess(m);
                }

                @Override
                public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                    if (callback != null) callback.onError(m, errorCode);
                }
            });
        });
    }

    /**
     * As in sendMessage, pushContent and pushData are ignored here, whereas RongCloud's IMCenter
     * uses them for the offline push notification.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        client.runOnMain(() -> {
            if (interceptor != null && interceptor.interceptOnSendMessage(message)) return;
            client.prepareOutgoing(message);
            if (callback != null) callback.onAttached(message);
            client.sendToServer(message, new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onProgress(Message m, int progress) {
                    if (callback != null) callback.onProgress(m, progress);
                    notifyChanged();
                }

                @Override
                public void onCanceled(Message m) {
                    if (callback != null) callback.onCanceled(m);
                }

                @Override
                public void onAttached(Message m) {
                }

                @Override
                public void onSuccess(Message m) {
                    if (interceptor != null) interceptor.interceptOnSentMessage(m);
                    if (callback != null) callback.onSuccess(m);
                }

                @Override
                public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                    if (callback != null) callback.onError(m, errorCode);
                }
            });
        });
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        client.setConversationToTop(type, targetId, isTop, needCreate, callback);
    }

    /** Kept locally only (nothing goes to the server). */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        client.runOnMain(() -> {
            Message message = Message.obtain(targetId, type, content);
            message.setSenderUserId(client.getCurrentUserId());
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(sentStatus);
            message.setSentTime(sentTime);
            client.save(message, false);
            notifyChanged();
            if (callback != null) callback.onSuccess(message);
        });
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        client.runOnMain(() -> {
            Message message = Message.obtain(targetId, type, content);
            message.setSenderUserId(senderUserId);
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.RECEIVED);
            message.setReceivedStatus(receivedStatus);
            message.setSentTime(sentTime);
            client.save(message, !receivedStatus.isRead());
            notifyChanged();
            if (callback != null) callback.onSuccess(message);
        });
    }

    /** Redraws that message where it is shown. */
    public void refreshMessage(Message message) {
        // The message argument is ignored in this stub, and every observer redraws; RongCloud's
        // IMCenter instead refreshes only the item that shows this message.
        client.runOnMain(this::notifyChanged);
    }
}
