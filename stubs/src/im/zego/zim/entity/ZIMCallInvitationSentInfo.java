// Stand-in for the ZEGO ZIM call-signalling SDK (not served by Maven Central): only the members the app calls.
package im.zego.zim.entity;

public class ZIMCallInvitationSentInfo {
    public int timeout;
    public java.util.ArrayList<String> errorInvitees = new java.util.ArrayList<>();
}
