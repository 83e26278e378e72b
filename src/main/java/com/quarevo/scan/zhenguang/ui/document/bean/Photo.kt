/*
 * Flattens a photo record into an Android Parcel and rebuilds it from one. writeToParcel and
 * createFromParcel must keep the same field order: paths, type, title, cardType, level, creatTime,
 * the images block, then qrtext. Adding or reordering a field on only one side shifts every later
 * read.
 */
package com.quarevo.scan.zhenguang.ui.document.bean

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

data class Photo(
        var paths: List<String>? = null,
        var type: String = "",
        var title: String = "",
        var cardType: String ="",
        var level: Int = 0,
        var creatTime: Long = 0L,
        var images: List<Any>? = null,
        var qrtext: String? = null
) : Parcelable {

    /**
     * Returns 0 because no field is written as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(paths)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(cardType)
        parcel.writeInt(level)
        parcel.writeLong(creatTime)
        val images = this.images
        // Null marker, then the size and each element as a binder
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (binder in images) {
                // Every element must be an IBinder, because any other type makes this cast throw
                // ClassCastException.
                parcel.writeStrongBinder(binder as IBinder)
            }
        }
        parcel.writeString(qrtext)
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            val paths = parcel.createStringArrayList()
            // These three reads assert non-null, which matches the non-null Strings written for
            // these fields.
            val type = parcel.readString()!!
            val title = parcel.readString()!!
            val cardType = parcel.readString()!!
            val level = parcel.readInt()
            val creatTime = parcel.readLong()
            val images: ArrayList<Any>?
            if (parcel.readInt() == 0) {
                images = null
            } else {
                val count = parcel.readInt()
                images = ArrayList(count)
                for (i in 0 until count) {
                    images.add(parcel.readStrongBinder())
                }
            }
            val qrtext = parcel.readString()
            return Photo(paths, type, title, cardType, level, creatTime, images, qrtext)
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}
