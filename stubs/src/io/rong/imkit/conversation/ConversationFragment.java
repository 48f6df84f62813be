// Stand-in for the RongCloud IM SDK (not served by Maven Central): only the members the app calls.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** One conversation (arguments "targetId" and "ConversationType"): its kept messages, live, and the input bar. */
public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage> {
    protected MessageViewModel mMessageViewModel = new MessageViewModel();
    protected Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    protected String mTargetId;
    private MessageListAdapter mAdapter;
    private RecyclerView mList;
    private final IMCenter.Observer observer = this::refresh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mTargetId = args.getString("targetId");
            String type = args.getString("ConversationType");
            if (type != null) mConversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(RouteUtils.res(inflater.getContext(), "layout", "rc_conversation_fragment"), container, false);
        mList = view.findViewById(RouteUtils.res(inflater.getContext(), "id", "rc_message_list"));
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = onResolveAdapter();
        mList.setAdapter(mAdapter);
        RongExtension extension = view.findViewById(RouteUtils.res(inflater.getContext(), "id", "rc_extension"));
        if (extension != null) extension.bindConversation(mConversationType, mTargetId);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IMCenter.getInstance().addObserver(observer);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().setOpenConversation(mConversationType, mTargetId);
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().setOpenConversation(null, null);
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeObserver(observer);
        super.onDestroyView();
    }

    public MessageListAdapter onResolveAdapter() {
        return new MessageListAdapter(this);
    }

    private void refresh() {
        if (mAdapter == null || mTargetId == null) return;
        List<UiMessage> list = new ArrayList<>();
        for (Message message : RongIMClient.getInstance().getMessages(mConversationType, mTargetId)) list.add(new UiMessage(message));
        mMessageViewModel.uiMessageLiveData.setValue(list);
        mAdapter.setDataCollection(list);
        if (!list.isEmpty()) mList.scrollToPosition(list.size() - 1);
    }

    @Override
    public void onViewClick(int clickType, UiMessage data) {
    }

    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        return false;
    }
}
