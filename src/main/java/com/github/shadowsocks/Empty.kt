/*
 * Parcelable that carries no data. It writes a single 1 as a marker, and its Creator returns a new
 * Empty when it reads a nonzero int, otherwise null.
 */
package com.github.shadowsocks

import android.os.Parcel
import android.os.Parcelable

class Empty : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    class Creator : Parcelable.Creator<Empty> {
        override fun createFromParcel(parcel: Parcel): Empty? = if (parcel.readInt() != 0) Empty() else null
        override fun newArray(size: Int) = arrayOfNulls<Empty>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = Creator()
    }
}
