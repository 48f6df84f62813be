// Stand-in for the ZEGO Express audio/video SDK (not served by Maven Central): only the members the app calls.
package im.zego.zegoexpress.constants;

public enum ZegoVideoConfigPreset {
    PRESET_180P, PRESET_270P, PRESET_360P, PRESET_540P, PRESET_720P, PRESET_1080P
}
