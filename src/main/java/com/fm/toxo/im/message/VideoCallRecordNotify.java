/*
 * The shared base of the video call record messages. It holds a text and an int type, encodes them
 * to UTF-8 JSON for sending and decodes them back when received, and writes and reads them through
 * a Parcel. Subclasses add only a tag, so all record kinds share one wire format and one parcel
 * layout.
 */
package com.fm.toxo.im.message;

import android.os.Parcel;

import com.fm.toxo.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频通话记录的公共部分（message、type）：发起方、接听方和本地插入的记录各自只带自己的标签
 */
public abstract class VideoCallRecordNotify extends MessageContent {
    private static final String TAG = "VideoCallRecordNotify";

    private String message;
    private int type;

    protected VideoCallRecordNotify() { }

    /**
     * On null data it logs and returns, leaving message null and type 0.
     */
    protected VideoCallRecordNotify(byte[] data) {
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
        // Gson parses into the concrete subclass from getClass(), and then the two fields are
        // copied onto this object. The JSON keys must be "message" and "type", the same keys
        // encode() writes.
        VideoCallRecordNotify data2 = GsonUtils.fromJson(jsonStr, getClass());
        setMessage(data2.getMessage());
        setType(data2.getType());
    }

    @Override
    public byte[] encode() {
        // For example, message "hi" with type 1 gives {"message":"hi","type":1} as UTF-8 bytes.
        // JSONObject.put with a null message leaves that key out.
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

    /**
     * Reads in the same order writeToParcel writes: message, then type. Changing one order without
     * the other would swap data between the fields.
     */
    protected VideoCallRecordNotify(Parcel in) {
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
