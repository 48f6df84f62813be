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
 * 视频通话记录（接听方，服务端下发）
 */
@MessageTag(value = "TX:VideoCallRecordReceiver")
public class VideoCallReceiverMessageNotify extends MessageContent {
    private static final String TAG = "VideoCallReceiverMessageNotify";

    private String message;
    private int type;

    public VideoCallReceiverMessageNotify() { }

    public static VideoCallReceiverMessageNotify obtain() {
        return new VideoCallReceiverMessageNotify();
    }

    public VideoCallReceiverMessageNotify(byte[] data) {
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
        VideoCallReceiverMessageNotify data2 = GsonUtils.fromJson(jsonStr, VideoCallReceiverMessageNotify.class);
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

    public VideoCallReceiverMessageNotify(Parcel in) {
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
