// Stand-in for the ZEGO ZIM call-signalling SDK (not served by Maven Central): only the members the app calls.
package im.zego.zim.entity;

/** code 0 is success. */
public class ZIMError {
    public int code;
    public String message;

    public ZIMError() {
        this(0, "");
    }

    public ZIMError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
