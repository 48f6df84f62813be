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
 * 视频通话记录（发起方，本地插入）
 */
@MessageTag(value = "TX:VideoCallRecordSenderDiy", flag = MessageTag.ISPERSISTED)
public class VideoCallSenderMessageDiyNotify extends MessageContent {
    private static final String TAG = "VideoCallSenderMessageDiyNotify";

    private String message;
    private int type;

    public VideoCallSenderMessageDiyNotify() { }

    public static VideoCallSenderMessageDiyNotify obtain() {
        return new VideoCallSenderMessageDiyNotify();
    }

    public VideoCallSenderMessageDiyNotify(byte[] data) {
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
        VideoCallSenderMessageDiyNotify data2 = GsonUtils.fromJson(jsonStr, VideoCallSenderMessageDiyNotify.class);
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

    public VideoCallSenderMessageDiyNotify(Parcel in) {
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
