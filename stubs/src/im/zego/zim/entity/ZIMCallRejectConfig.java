// Stand-in for the ZEGO ZIM call-signalling SDK (not served by Maven Central): only the members the app calls.
package im.zego.zim.entity;

public class ZIMCallRejectConfig {
    public String extendedData;
}
