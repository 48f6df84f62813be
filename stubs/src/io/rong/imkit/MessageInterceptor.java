// Stand-in for the RongCloud IM SDK (not served by Maven Central): only the members the app calls.
package io.rong.imkit;

import io.rong.imlib.model.Message;

public interface MessageInterceptor {
    /** true drops the send. */
    boolean interceptOnSendMessage(Message message);

    boolean interceptOnSentMessage(Message message);

    /** true drops the received message. */
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);
}
