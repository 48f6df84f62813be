// Stand-in for the ZEGO ZIM call-signalling SDK (not served by Maven Central): only the members the app calls.
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMCallAcceptanceSentCallback {
    void onCallAcceptanceSent(String callID, ZIMError errorInfo);
}
