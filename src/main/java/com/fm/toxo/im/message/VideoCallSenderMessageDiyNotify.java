/*
 * The record on the calling side, kept on the device. It has no fields of its own and reuses
 * VideoCallRecordNotify for JSON and parcel handling. Its tag carries the ISPERSISTED flag.
 */
package com.fm.toxo.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 视频通话记录（发起方，本地插入）
 */
@MessageTag(value = "TX:VideoCallRecordSenderDiy", flag = MessageTag.ISPERSISTED)
public class VideoCallSenderMessageDiyNotify extends VideoCallRecordNotify {

    public VideoCallSenderMessageDiyNotify() { }

    /**
     * Gives an empty record, with message null and type 0, to be filled through the setters.
     */
    public static VideoCallSenderMessageDiyNotify obtain() {
        return new VideoCallSenderMessageDiyNotify();
    }

    /**
     * Decodes UTF-8 JSON bytes through the base class.
     */
    public VideoCallSenderMessageDiyNotify(byte[] data) {
        super(data);
    }

    public VideoCallSenderMessageDiyNotify(Parcel in) {
        super(in);
    }

    /**
     * Parcel reads go through the base parcel constructor, which reads message first and then
     * type.
     */
    public static final Parcelable.Creator<VideoCallSenderMessageDiyNotify> CREATOR = new Parcelable.Creator<VideoCallSenderMessageDiyNotify>() {
        @Override
        public VideoCallSenderMessageDiyNotify createFromParcel(Parcel source) {
            return new VideoCallSenderMessageDiyNotify(source);
        }

        @Override
        public VideoCallSenderMessageDiyNotify[] newArray(int size) {
            return new VideoCallSenderMessageDiyNotify[size];
        }
    };
}
