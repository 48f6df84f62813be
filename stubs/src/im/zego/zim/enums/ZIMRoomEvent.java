// Stand-in for the ZEGO ZIM call-signalling SDK (not served by Maven Central): only the members the app calls.
package im.zego.zim.enums;

public enum ZIMRoomEvent {
    SUCCESS, NETWORK_INTERRUPTED, NETWORK_DISCONNECTED, ROOM_NOT_EXIST
}
