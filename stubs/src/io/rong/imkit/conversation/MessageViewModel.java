// Stand-in for the RongCloud IM SDK (not served by Maven Central): only the members the app calls.
package io.rong.imkit.conversation;

import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.model.UiMessage;

import java.util.ArrayList;
import java.util.List;

/** The messages the open conversation shows. */
public class MessageViewModel {
    public final MutableLiveData<List<UiMessage>> uiMessageLiveData = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<List<UiMessage>> getUiMessageLiveData() {
        return uiMessageLiveData;
    }
}
