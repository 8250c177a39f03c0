/*
 * Describes one Quran chapter and implements Parcelable by hand, so a Chapter can be written to
 * and rebuilt from an Android Parcel.
 */
package com.example.compass.models.quran

import android.os.Parcel
import android.os.Parcelable

data class Chapter(
    val chapter_id: Int,
    val arabic_name: String,
    val english_name: String,
    val type: String,
    val total_verses: Int
) : Parcelable {
    /**
     * A null string in the parcel makes the !! throw NullPointerException instead of filling a
     * non-null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    /**
     * Writes an int, three strings and an int, in the same order the parcel constructor reads them
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chapter_id)
        parcel.writeString(arabic_name)
        parcel.writeString(english_name)
        parcel.writeString(type)
        parcel.writeInt(total_verses)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this companion, which is named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Chapter> {
        override fun createFromParcel(parcel: Parcel): Chapter {
            return Chapter(parcel)
        }

        override fun newArray(size: Int): Array<Chapter?> {
            return arrayOfNulls(size)
        }
    }
}
