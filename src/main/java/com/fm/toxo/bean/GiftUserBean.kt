/*
 * Parcelable sender or receiver record: writeToParcel writes id, name and avatar in that order,
 * and the Parcel constructor reads them back in the same order.
 */
package com.fm.toxo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Sender or receiver of a TX:GiftMsg.
 */
data class GiftUserBean(
    var id: String? = "",
    var name: String? = "",
    var avatar: String? = "",
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(avatar)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftUserBean> {
            override fun createFromParcel(parcel: Parcel) = GiftUserBean(parcel)
            override fun newArray(size: Int) = arrayOfNulls<GiftUserBean>(size)
        }
    }
}
