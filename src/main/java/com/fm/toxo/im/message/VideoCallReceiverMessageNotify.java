/*
 * A message content type for the call record on the receiving side. JSON decoding, encoding and
 * parcel handling all come from VideoCallRecordNotify. This class only adds its tag, plus the
 * constructors and CREATOR that a Parcelable message type needs to be rebuilt.
 */
package com.fm.toxo.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 视频通话记录（接听方，服务端下发）
 */
@MessageTag(value = "TX:VideoCallRecordReceiver")
public class VideoCallReceiverMessageNotify extends VideoCallRecordNotify {

    public VideoCallReceiverMessageNotify() { }

    public static VideoCallReceiverMessageNotify obtain() {
        return new VideoCallReceiverMessageNotify();
    }

    /**
     * Decodes UTF-8 JSON bytes through the base class.
     */
    public VideoCallReceiverMessageNotify(byte[] data) {
        super(data);
    }

    public VideoCallReceiverMessageNotify(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds an instance from a Parcel through the parcel constructor, which reads message first
     * and then type.
     */
    public static final Parcelable.Creator<VideoCallReceiverMessageNotify> CREATOR = new Parcelable.Creator<VideoCallReceiverMessageNotify>() {
        @Override
        public VideoCallReceiverMessageNotify createFromParcel(Parcel source) {
            return new VideoCallReceiverMessageNotify(source);
        }

        @Override
        public VideoCallReceiverMessageNotify[] newArray(int size) {
            return new VideoCallReceiverMessageNotify[size];
        }
    };
}
