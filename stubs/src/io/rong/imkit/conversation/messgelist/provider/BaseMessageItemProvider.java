// Stand-in for the RongCloud IM SDK (not served by Maven Central): only the members the app calls.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/** Draws one kind of message content inside the list's row (portrait, name, bubble). */
public abstract class BaseMessageItemProvider<T extends MessageContent> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    /** The conversation list's line for this content. */
    public Spannable getSummarySpannable(Context context, T t) {
        return new SpannableString("");
    }

    public MessageItemProviderConfig getConfig() {
        return mConfig;
    }

    // the list adapter's way in

    public final boolean isItemViewType(MessageContent content) {
        return isMessageViewType(content);
    }

    public final ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return onCreateMessageContentViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    public final void bindContent(ViewHolder holder, ViewHolder parentHolder, MessageContent content, UiMessage uiMessage,
                                  int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        bindMessageContentViewHolder(holder, parentHolder, (T) content, uiMessage, position, list, listener);
    }

    @SuppressWarnings("unchecked")
    public final boolean clickContent(ViewHolder holder, MessageContent content, UiMessage uiMessage, int position,
                                      List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return onItemClick(holder, (T) content, uiMessage, position, list, listener);
    }

    @SuppressWarnings("unchecked")
    public final Spannable summary(Context context, MessageContent content) {
        return getSummarySpannable(context, (T) content);
    }
}
