// Stand-in for the RongCloud IM SDK (not served by Maven Central): only the members the app calls.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** The kept conversations, pinned first then the latest; live on receive, send and insert. */
public class ConversationListFragment extends Fragment {
    private final Adapter adapter = new Adapter();
    private final IMCenter.Observer observer = this::refresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        View view = inflater.inflate(RouteUtils.res(context, "layout", "rc_conversationlist_fragment"), container, false);
        RecyclerView list = view.findViewById(RouteUtils.res(context, "id", "rc_conversation_list"));
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IMCenter.getInstance().addObserver(observer);
        refresh();
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeObserver(observer);
        super.onDestroyView();
    }

    private void refresh() {
        adapter.data = RongIMClient.getInstance().getConversations();
        adapter.notifyDataSetChanged();
    }

    private static class Adapter extends RecyclerView.Adapter<ViewHolder> {
        List<Conversation> data = new ArrayList<>();

        @Override
        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View item = LayoutInflater.from(context).inflate(RouteUtils.res(context, "layout", "rc_conversationlist_item"), parent, false);
            return new ViewHolder(context, item);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Context context = holder.getContext();
            Conversation conversation = data.get(position);
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            holder.setText(id(context, "rc_conversation_title"),
                    user != null && user.getName() != null ? user.getName() : conversation.getTargetId());
            ImageView portrait = holder.getView(id(context, "rc_conversation_portrait"));
            if (portrait != null && user != null && user.getPortraitUri() != null) {
                Glide.with(portrait).load(user.getPortraitUri()).into(portrait);
            }
            holder.setText(id(context, "rc_conversation_content"),
                    IMCenter.getInstance().getSummary(context, conversation.getLatestMessageContent()).toString());
            holder.setText(id(context, "rc_conversation_date"),
                    conversation.getSentTime() > 0 ? DateFormat.format("HH:mm", conversation.getSentTime()).toString() : "");
            int unread = conversation.getUnreadMessageCount();
            holder.setText(id(context, "rc_conversation_unread_count"), unread > 99 ? "99+" : String.valueOf(unread));
            holder.setVisible(id(context, "rc_conversation_unread_count"), unread > 0);
            holder.setVisible(id(context, "rc_conversation_unread_bg"), unread > 0);
            BaseUiConversation ui = new BaseUiConversation(conversation);
            holder.itemView.setOnClickListener(v -> {
                ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                if (l == null || !l.onConversationClick(v.getContext(), v, ui)) {
                    RouteUtils.routeToConversationActivity(v.getContext(), conversation.getConversationType(), conversation.getTargetId(), null);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                return l != null && l.onConversationLongClick(v.getContext(), v, ui);
            });
            if (portrait != null) {
                portrait.setOnClickListener(v -> {
                    ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                    if (l != null) l.onConversationPortraitClick(v.getContext(), conversation.getConversationType(), conversation.getTargetId());
                });
            }
        }

        private static int id(Context context, String name) {
            return RouteUtils.res(context, "id", name);
        }
    }
}
