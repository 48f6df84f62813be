package com.fm.toxo.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.fm.toxo.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频通话记录（发起方，服务端下发；本地另存为 VideoCallSenderMessageDiyNotify）
 */
@MessageTag(value = "TX:VideoCallRecordSender", flag = MessageTag.STATUS)
public class VideoCallSenderMessageNotify extends MessageContent {
    private static final String TAG = "VideoCallSenderMessageNotify";

    private String message;
    private int type;

    public VideoCallSenderMessageNotify() { }

    public static VideoCallSenderMessageNotify obtain() {
        return new VideoCallSenderMessageNotify();
    }

    public VideoCallSenderMessageNotify(byte[] data) {
        String jsonStr = null;
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        VideoCallSenderMessageNotify data2 = GsonUtils.fromJson(jsonStr, VideoCallSenderMessageNotify.class);
        setMessage(data2.getMessage());
        setType(data2.getType());
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("message", message);
            jsonObj.put("type", type);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException, " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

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

    public VideoCallSenderMessageNotify(Parcel in) {
        message = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, type);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
