/*
 * Wraps one nullable words string and makes it Parcelable by writing and reading only that string.
 */
package com.quarevo.scan.zhenguang.ui.ocr.bean

import android.os.Parcel
import android.os.Parcelable

data class WordsResultBean(

    var words: String? = null
) : Parcelable {

    /**
     * createFromParcel reads back exactly one string, so any field added here must also be read
     * there in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(words)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordsResultBean> = object : Parcelable.Creator<WordsResultBean> {
            override fun createFromParcel(parcel: Parcel): WordsResultBean {
                return WordsResultBean(parcel.readString())
            }

            override fun newArray(size: Int): Array<WordsResultBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
