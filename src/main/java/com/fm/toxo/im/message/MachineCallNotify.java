/*
 * Call notification message carrying price, country, an id, the callId, avatar and nickname. The
 * byte[] constructor decodes UTF-8 JSON and copies all six fields from a GsonUtils-parsed
 * instance, and writeToParcel with the Parcel constructor carries the same six fields in one order
 * that CREATOR relies on.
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

/**
 * 聊天机器人来电
 */
@MessageTag("TX:MachineCall")
public class MachineCallNotify extends MessageContent {

    private static final String TAG = "MachineCallNotify";

    /**
     * price and country are plain ints and stay 0 when a payload lacks them or when data is null.
     */
    private int price;
    private int country;
    private String id;
    private String callId;
    private String avatar;
    private String nickname;

    public MachineCallNotify() {
    }

    public static MachineCallNotify obtain() {
        return new MachineCallNotify();
    }
    /**
     * Null data logs and returns early, so all six fields keep their defaults: 0 for price and
     * country, null for the four strings.
     */
    public MachineCallNotify(byte[] data) {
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
        // Parses into a separate instance and copies each field through its setter, so this object
        // holds exactly the decoded values.
        MachineCallNotify data2 = GsonUtils.fromJson(jsonStr, MachineCallNotify.class);
        setPrice(data2.getPrice());
        setCountry(data2.getCountry());
        setId(data2.getId());
        setCallId(data2.getCallId());
        setAvatar(data2.getAvatar());
        setNickname(data2.getNickname());
    }

    public MachineCallNotify(Parcel in) {
        // Order must mirror writeToParcel: price, country, id, callId, avatar, nickname; reading a
        // string where an int was written would misalign every later field.
        this.price = ParcelUtils.readIntFromParcel(in);
        this.country = ParcelUtils.readIntFromParcel(in);
        this.id = ParcelUtils.readFromParcel(in);
        this.callId = ParcelUtils.readFromParcel(in);
        this.avatar = ParcelUtils.readFromParcel(in);
        this.nickname = ParcelUtils.readFromParcel(in);
    }

    /**
     * CREATOR rebuilds instances from a Parcel via the Parcel constructor and creates correctly
     * typed arrays for the platform.
     */
    public static final Parcelable.Creator<MachineCallNotify> CREATOR = new Parcelable.Creator<MachineCallNotify>() {
        @Override
        public MachineCallNotify createFromParcel(Parcel source) {
            return new MachineCallNotify(source);
        }

        @Override
        public MachineCallNotify[] newArray(int size) {
            return new MachineCallNotify[size];
        }
    };

    @Override
    public byte[] encode() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout; a new field has to be added at the same
        // position here and in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, price);
        ParcelUtils.writeToParcel(dest, country);
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, callId);
        ParcelUtils.writeToParcel(dest, avatar);
        ParcelUtils.writeToParcel(dest, nickname);
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
