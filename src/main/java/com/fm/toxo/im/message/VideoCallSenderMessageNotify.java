/*
 * The record on the calling side as sent by the server. It has the same two fields and the same
 * encoding as the other record types, and differs only in its tag name and its STATUS flag.
 */
package com.fm.toxo.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 视频通话记录（发起方，服务端下发；本地另存为 VideoCallSenderMessageDiyNotify）
 */
@MessageTag(value = "TX:VideoCallRecordSender", flag = MessageTag.STATUS)
public class VideoCallSenderMessageNotify extends VideoCallRecordNotify {

    public VideoCallSenderMessageNotify() { }

    /**
     * Gives an empty record, with message null and type 0, to be filled through the setters.
     */
    public static VideoCallSenderMessageNotify obtain() {
        return new VideoCallSenderMessageNotify();
    }

    /**
     * Decodes UTF-8 JSON bytes through the base class.
     */
    public VideoCallSenderMessageNotify(byte[] data) {
        super(data);
    }

    public VideoCallSenderMessageNotify(Parcel in) {
        super(in);
    }

    /**
     * Parcel reads go through the base parcel constructor, which reads message first and then
     * type.
     */
    public static final Parcelable.Creator<VideoCallSenderMessageNotify> CREATOR = new Parcelable.Creator<VideoCallSenderMessageNotify>() {
        @Override
        public VideoCallSenderMessageNotify createFromParcel(Parcel source) {
            return new VideoCallSenderMessageNotify(source);
        }

        @Override
        public VideoCallSenderMessageNotify[] newArray(int size) {
            return new VideoCallSenderMessageNotify[size];
        }
    };
}
