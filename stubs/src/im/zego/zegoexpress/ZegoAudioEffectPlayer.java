// Stand-in for the ZEGO Express audio/video SDK (not served by Maven Central): only the members the app calls.
// A plain stand-in: it keeps which effects are "playing" and makes no sound.
package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;

import java.util.HashMap;
import java.util.Map;

public class ZegoAudioEffectPlayer {
    private final Map<Integer, String> playing = new HashMap<>();
    private final Map<Integer, Integer> volumes = new HashMap<>();

    /**
     * Clamped to 0 to 100 here; the SDK's effect player accepts 0 to 200.
     */
    public void setVolume(int audioEffectID, int volume) {
        volumes.put(audioEffectID, Math.max(0, Math.min(100, volume)));
    }

    public void start(int audioEffectID, String path, ZegoAudioEffectPlayConfig config) {
        playing.put(audioEffectID, path);
    }

    public void stopAll() {
        playing.clear();
    }
}
