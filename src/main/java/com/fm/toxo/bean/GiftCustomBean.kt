/*
 * Carries one gift between components as a Parcelable: writeToParcel flattens the five fields in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.fm.toxo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The gift of a TX:GiftMsg.
 */
data class GiftCustomBean(
    var diamondCount: Int = 0,
    var giftAe: String? = "",
    var giftImg: String? = "",
    var giftName: String? = "",
    var id: String? = "",
) : Parcelable {

    /**
     * Reads must stay in writeToParcel's order; swapping two readString calls would silently swap
     * those fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(diamondCount)
        dest.writeString(giftAe)
        dest.writeString(giftImg)
        dest.writeString(giftName)
        dest.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftCustomBean> {
            override fun createFromParcel(parcel: Parcel) = GiftCustomBean(parcel)
            override fun newArray(size: Int) = arrayOfNulls<GiftCustomBean>(size)
        }
    }
}
