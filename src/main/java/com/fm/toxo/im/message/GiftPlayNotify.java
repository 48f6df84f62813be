/*
 * Gift play notification holding type, total, cost, duration, text, sender and receiver users and
 * the gift itself. Incoming bytes are decoded as UTF-8 JSON and parsed with GsonUtils into a
 * temporary instance whose eight fields are copied over, so the nested sender, receiver and gift
 * objects come from the same JSON. writeToParcel and the Parcel constructor carry the same eight
 * fields in one order that CREATOR relies on. The message tag is marked ISCOUNTED.
 */
package com.fm.toxo.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.fm.toxo.bean.GiftCustomBean;
import com.fm.toxo.bean.GiftUserBean;
import com.fm.toxo.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/*
 * 礼物播放通知
 **/
@MessageTag(value = "TX:GiftMsg", flag = MessageTag.ISCOUNTED)
public class GiftPlayNotify extends MessageContent {
    private static final String TAG = "GiftPlayNotify";


    /**
     * type starts at 0; total, cost and duration also stay 0 when the payload lacks them.
     */
    private  int type=0;
    private int total;
    private int cost;
    private int duration;
    private String text;
    private  GiftUserBean sender;
    private  GiftUserBean receiver;
    private  GiftCustomBean gift;

    public GiftPlayNotify() { }

    public GiftPlayNotify(Parcel in) {
        // Reads must follow writeToParcel's order: four ints, the text string, then sender,
        // receiver and gift read back with their bean classes.
        this.type = ParcelUtils.readIntFromParcel(in);
        this.total = ParcelUtils.readIntFromParcel(in);
        this.cost = ParcelUtils.readIntFromParcel(in);
        this.duration = ParcelUtils.readIntFromParcel(in);
        this.text = ParcelUtils.readFromParcel(in);
        this.sender = ParcelUtils.readFromParcel(in,GiftUserBean.class);
        this.receiver = ParcelUtils.readFromParcel(in,GiftUserBean.class);
        this.gift = ParcelUtils.readFromParcel(in,GiftCustomBean.class);
    }

    public static GiftPlayNotify obtain() {
        return new GiftPlayNotify();
    }
    /**
     * A null payload only logs and returns, leaving the numbers at 0 and text, sender, receiver
     * and gift null.
     */
    public GiftPlayNotify(byte[] data) {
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
        // The nested sender, receiver and gift are taken by reference from the parsed instance,
        // not copied field by field.
        GiftPlayNotify data2 = GsonUtils.fromJson(jsonStr, GiftPlayNotify.class);
        setType(data2.getType());
        setTotal(data2.getTotal());
        setCost(data2.getCost());
        setText(data2.getText());
        setDuration(data2.getDuration());
        setSender(data2.getSender());
        setReceiver(data2.getReceiver());
        setGift(data2.getGift());
    }
    @Override
    public byte[] encode() {
        return null;
    }

    /**
     * CREATOR lets the platform rebuild a message from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<GiftPlayNotify> CREATOR = new Parcelable.Creator<GiftPlayNotify>() {
        @Override
        public GiftPlayNotify createFromParcel(Parcel source) {
            return new GiftPlayNotify(source);
        }

        @Override
        public GiftPlayNotify[] newArray(int size) {
            return new GiftPlayNotify[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, total);
        ParcelUtils.writeToParcel(dest, cost);
        ParcelUtils.writeToParcel(dest, duration);
        ParcelUtils.writeToParcel(dest, text);
        // sender, receiver and gift go last, matching the three class-typed reads at the end of
        // the Parcel constructor.
        ParcelUtils.writeToParcel(dest, sender);
        ParcelUtils.writeToParcel(dest, receiver);
        ParcelUtils.writeToParcel(dest, gift);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public GiftUserBean getSender() {
        return sender;
    }

    public void setSender(GiftUserBean sender) {
        this.sender = sender;
    }

    public GiftUserBean getReceiver() {
        return receiver;
    }

    public void setReceiver(GiftUserBean receiver) {
        this.receiver = receiver;
    }

    public GiftCustomBean getGift() {
        return gift;
    }

    public void setGift(GiftCustomBean gift) {
        this.gift = gift;
    }
}
