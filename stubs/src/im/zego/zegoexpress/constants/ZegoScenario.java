// Stand-in for the ZEGO Express audio/video SDK (not served by Maven Central): only the members the app calls.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL, COMMUNICATION, LIVE
}
