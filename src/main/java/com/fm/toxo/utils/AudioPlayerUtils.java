/*
 * Lazily created singleton around one audio effect player. initAudioPlayer must run first, since
 * it alone creates the player from the engine returned by ZegoExpressEngine.getEngine(); start and
 * stopAll then act on that player. start plays the file at the given path under effect id 1.
 */
package com.fm.toxo.utils;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;

public class AudioPlayerUtils {
    private static AudioPlayerUtils instance = null;
    private ZegoAudioEffectPlayer audioEffectPlayer;

    private AudioPlayerUtils(){
    }
    /**
     * Synchronized so two threads asking at once still share a single instance.
     */
    public static synchronized AudioPlayerUtils getInstance() {
        if(instance == null) {
            instance = new AudioPlayerUtils();
        }
        return instance;
    }

    public void initAudioPlayer(){
        audioEffectPlayer = ZegoExpressEngine.getEngine().createAudioEffectPlayer();
    }

    /**
     * 播放指定路径的音效
     */
    public void start(String path){
        //创建播放配置
        ZegoAudioEffectPlayConfig config = new ZegoAudioEffectPlayConfig();
        // 设置播放次数，此处为：使用 playCount 属性，设置播放 10 次。
        config.playCount = 10;
        // 是否发布出去
        config.isPublishOut = true;

        try {
            // Volume and playback both use effect id 1 at volume 100, so every call targets the
            // same effect slot.
            audioEffectPlayer.setVolume(1,100);
            audioEffectPlayer.start(1,path, config);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void stopAll(){
        audioEffectPlayer.stopAll();
    }
}
