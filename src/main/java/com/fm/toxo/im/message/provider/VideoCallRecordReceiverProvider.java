/*
 * Shows VideoCallReceiverMessageNotify items as a left-aligned text bubble with a portrait. The
 * content's message text fills tv_content_chat and also serves as the conversation summary, and
 * taps are not consumed.
 */
package com.fm.toxo.im.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fm.toxo.R;
import com.fm.toxo.im.message.VideoCallReceiverMessageNotify;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class VideoCallRecordReceiverProvider extends BaseMessageItemProvider<VideoCallReceiverMessageNotify>{

    /**
     * Portrait and bubble are shown and the item is not centred. Read state ends up hidden because
     * the last assignment is false.
     */
    public VideoCallRecordReceiverProvider() {
        mConfig.showPortrait = true;
        mConfig.centerInHorizontal = false;
        mConfig.showReadState = true;
        mConfig.showContentBubble = true;
        mConfig.showProgress = true;
        mConfig.showReadState = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_video_call_record_receiver_message, parent, false);
        // The holder takes the parent's context; attachToRoot is false so the list adds the view
        // itself.
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, VideoCallReceiverMessageNotify content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView textView = holder.getView(R.id.tv_content_chat);
        textView.setText(content.getMessage());
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Matches VideoCallReceiverMessageNotify and any subclass of it.
        return messageContent instanceof VideoCallReceiverMessageNotify;
    }

    @Override
    public Spannable getSummarySpannable(Context context, VideoCallReceiverMessageNotify content) {

        // The summary repeats the bubble text unchanged.
        return new SpannableString(content.getMessage());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, VideoCallReceiverMessageNotify content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves the tap unhandled here, so the item opens nothing.
        return false;
    }
}
