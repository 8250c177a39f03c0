/*
 * Describes one named section of text by its starting and ending chapter and verse, and implements
 * Parcelable so instances can travel in Android bundles or intents; writeToParcel and
 * createFromParcel must handle the fields in the same sequence.
 */
package com.example.compass.models.quran

import android.os.Parcel
import android.os.Parcelable

data class Juzz(
    val juzz_id: Int,
    val arabic_name: String,
    val juzz_name: String,
    val start_chapter: Int,
    val start_verse: Int,
    val end_chapter: Int,
    val end_verse: Int
): Parcelable {
    /**
     * Writes the fields in constructor order, and createFromParcel reads them back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(juzz_id)
        parcel.writeString(arabic_name)
        parcel.writeString(juzz_name)
        parcel.writeInt(start_chapter)
        parcel.writeInt(start_verse)
        parcel.writeInt(end_chapter)
        parcel.writeInt(end_verse)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Juzz> {
        override fun createFromParcel(parcel: Parcel): Juzz {
            return Juzz(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Juzz?> {
            return arrayOfNulls(size)
        }
    }

}
