// Stand-in for the RongCloud IM SDK (not served by Maven Central): only the members the app calls.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The input bar: its send button sends the typed text as a TextMessage through IMCenter (and so the interceptor). */
public class RongExtension extends LinearLayout {
    private EditText editText;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        View board = inflater.inflate(RouteUtils.res(context, "layout", "rc_extension_board"), this, false);
        addView(board);
        ViewGroup inputContainer = board.findViewById(RouteUtils.res(context, "id", "rc_ext_input_container"));
        View panel = inflater.inflate(RouteUtils.res(context, "layout", "rc_extension_input_panel"), inputContainer, false);
        inputContainer.addView(panel);
        editText = panel.findViewById(RouteUtils.res(context, "id", "edit_btn"));
        View send = panel.findViewById(RouteUtils.res(context, "id", "input_panel_send_btn"));
        View add = panel.findViewById(RouteUtils.res(context, "id", "input_panel_add_btn"));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean typed = s.toString().trim().length() > 0;
                send.setVisibility(typed ? VISIBLE : GONE);
                add.setVisibility(typed ? GONE : VISIBLE);
            }
        });
        send.setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (text.trim().isEmpty() || targetId == null) return;
            IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
            editText.setText("");
        });
    }

    public void bindConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public EditText getInputEditText() {
        return editText;
    }
}
