/*
 * Custom IM message that carries a single targetId in two forms: as UTF-8 JSON bytes through
 * encode and the byte[] constructor, and as a Parcel through writeToParcel, the Parcel constructor
 * and CREATOR. Its message tag uses flag NONE, whereas the gift play notification is marked
 * ISCOUNTED.
 */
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
 * 关闭通话状态通知（本地自定义消息）
 */
@MessageTag(value = "TX:RtStatusCloseOnCall", flag = MessageTag.NONE)
public class CloseOnCallMessageNotify extends MessageContent {
    /**
     * Log tag used by the byte[] constructor's error paths.
     */
    private static final String TAG = "VirtualMessageNotify";

    private String targetId;

    public CloseOnCallMessageNotify() { }

    public static CloseOnCallMessageNotify obtain() {
        return new CloseOnCallMessageNotify();
    }
    /**
     * Decodes the bytes as UTF-8 JSON, parses them into a temporary instance with GsonUtils and
     * copies targetId across; with null data it only logs and returns, leaving targetId null.
     */
    public CloseOnCallMessageNotify(byte[] data) {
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
        CloseOnCallMessageNotify data2 = GsonUtils.fromJson(jsonStr, CloseOnCallMessageNotify.class);
        setTargetId(data2.getTargetId());
    }
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null targetId encodes as {} and reads
            // back as null.
            jsonObj.put("targetId", targetId);
        } catch (JSONException e) {
            RLog.e("CallSTerminateMessage", "JSONException, " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static final Parcelable.Creator<CloseOnCallMessageNotify> CREATOR = new Parcelable.Creator<CloseOnCallMessageNotify>() {
        @Override
        public CloseOnCallMessageNotify createFromParcel(Parcel source) {
            return new CloseOnCallMessageNotify(source);
        }

        @Override
        public CloseOnCallMessageNotify[] newArray(int size) {
            return new CloseOnCallMessageNotify[size];
        }
    };
    public CloseOnCallMessageNotify(Parcel in) {
        // Must read exactly what writeToParcel writes, which is one string.
        targetId = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, targetId);
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
