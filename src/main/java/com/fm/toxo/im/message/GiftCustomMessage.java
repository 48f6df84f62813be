/*
 * Gift message content holding seven fields: type, count, gift name and image, gift id, diamond
 * price and giftAe. encode writes them as a UTF-8 JSON object whose keys are the field names, and
 * the byte[] constructor reverses this by parsing with GsonUtils into a temporary instance and
 * copying each field through the setters. writeToParcel and the Parcel constructor move the same
 * seven fields in one fixed order, which CREATOR relies on when the message is rebuilt from a
 * Parcel.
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
 * 礼物消息内容
 */
@MessageTag("TX:GiftCustomMsg")
public class GiftCustomMessage extends MessageContent {

    private static final String TAG = "GiftCustomMessage";

    /**
     * Both start at 0, and a JSON payload without these keys leaves them at 0.
     */
    private  int type=0;
    private  int count=0;
    // 礼物的名字
    private  String gift_name;
    // 礼物的图片
    private  String gift_img;

    // 礼物Id
    private String giftId;
    // 礼物价格
    private int diamondCount;
    private String giftAe;

    public GiftCustomMessage() {

    }

    public GiftCustomMessage(Parcel in){
        // Read order must match writeToParcel exactly: type, count, gift_name, gift_img, giftId,
        // diamondCount, giftAe; swapping two lines would shift every later value.
        this.type = ParcelUtils.readIntFromParcel(in);
        this.count = ParcelUtils.readIntFromParcel(in);
        this.gift_name = ParcelUtils.readFromParcel(in);
        this.gift_img = ParcelUtils.readFromParcel(in);
        this.giftId = ParcelUtils.readFromParcel(in);
        this.diamondCount = ParcelUtils.readIntFromParcel(in);
        this.giftAe = ParcelUtils.readFromParcel(in);
    }

    /**
     * With null data the constructor logs and returns, so every field keeps its default: 0 for the
     * ints and null for the strings.
     */
    public GiftCustomMessage(byte[] data) {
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
        // Parses into a second instance rather than into this one, then copies all seven fields so
        // this object ends up holding the decoded values.
        GiftCustomMessage data1 = GsonUtils.fromJson(jsonStr, GiftCustomMessage.class);
        setType(data1.getType());
        setCount(data1.getCount());
        setGift_name(data1.getGift_name());
        setGift_img(data1.getGift_img());
        setGiftId(data1.getGiftId());
        setDiamondCount(data1.getDiamondCount());
        setGiftAe(data1.getGiftAe());
    }
    public static  GiftCustomMessage obtain() {
        return new GiftCustomMessage();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // For type 1, count 2, giftId g7 and diamondCount 50 with the other strings null, the
            // JSON holds those four keys only, because org.json drops null values.
            jsonObject.put("type", type);
            jsonObject.put("count", count);
            jsonObject.put("gift_name", gift_name);
            jsonObject.put("gift_img", gift_img);
            jsonObject.put("giftId", giftId);
            jsonObject.put("diamondCount", diamondCount);
            jsonObject.put("giftAe", giftAe);
        } catch (JSONException e) {
            RLog.e("CallSTerminateMessage", "JSONException, " + e.getMessage());
        }
        try {
            // Returns null only if UTF-8 encoding throws; otherwise the caller gets the JSON
            // bytes.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static final Parcelable.Creator<GiftCustomMessage> CREATOR =
            new Parcelable.Creator<GiftCustomMessage>() {
                @Override
                public GiftCustomMessage createFromParcel(Parcel in) {
                    return new GiftCustomMessage(in);
                }

                @Override
                public GiftCustomMessage[] newArray(int size) {
                    return new GiftCustomMessage[size];
                }
            };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read order of the Parcel constructor; a new field has to be added at
        // the same position in both.
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, count);
        ParcelUtils.writeToParcel(dest, gift_name);
        ParcelUtils.writeToParcel(dest, gift_img);
        ParcelUtils.writeToParcel(dest, giftId);
        ParcelUtils.writeToParcel(dest, diamondCount);
        ParcelUtils.writeToParcel(dest, giftAe);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getDiamondCount() {
        return diamondCount;
    }

    public void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    public String getGiftAe() {
        return giftAe;
    }

    public void setGiftAe(String giftAe) {
        this.giftAe = giftAe;
    }
}
