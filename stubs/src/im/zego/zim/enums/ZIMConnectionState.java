// Stand-in for the ZEGO ZIM call-signalling SDK (not served by Maven Central): only the members the app calls.
package im.zego.zim.enums;

public enum ZIMConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED, RECONNECTING
}
