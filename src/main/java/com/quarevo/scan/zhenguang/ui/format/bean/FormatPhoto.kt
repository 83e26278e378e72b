/*
 * Carries one scanned photo's image paths, type, title, card type, level, creation time and
 * optional QR text between Android components as a Parcelable. writeToParcel and createFromParcel
 * must handle the fields in the same order.
 */
package com.quarevo.scan.zhenguang.ui.format.bean

import android.os.Parcel
import android.os.Parcelable

data class FormatPhoto(
    var paths: MutableList<String>? = null,
    var type: String = "",
    var title: String = "",
    var cardType:String = "",
    var level:Int=0,
    var creatTime:Long=0,
    var qrtext:String?=null
) : Parcelable {

    /**
     * Fields are written in constructor order. Reordering any write without matching the reads in
     * createFromParcel shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(paths)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(cardType)
        parcel.writeInt(level)
        parcel.writeLong(creatTime)
        parcel.writeString(qrtext)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormatPhoto> {
        override fun createFromParcel(parcel: Parcel): FormatPhoto {
            // type, title and cardType are non-null when written, and the !! reads rely on that.
            // qrtext is the only string read back as possibly null.
            return FormatPhoto(
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FormatPhoto?> {
            return arrayOfNulls(size)
        }
    }

}
