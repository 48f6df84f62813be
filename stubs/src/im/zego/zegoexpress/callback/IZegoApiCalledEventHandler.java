// Stand-in for the ZEGO Express audio/video SDK (not served by Maven Central): only the members the app calls.
package im.zego.zegoexpress.callback;

/** Does nothing unless overridden. */
public abstract class IZegoApiCalledEventHandler {
    public void onApiCalledResult(int errorCode, String funcName, String info) {
    }
}
