/*
 * Describes a cache lookup as a key string plus string extras that can be written into and rebuilt
 * from a Parcel. writeToParcel and CREATOR must use the same order: the key, then the extras
 * count, then each extra's key followed by its value.
 */
package app.memory

import android.os.Parcel
import android.os.Parcelable

data class CacheKey(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(extras.size)
        extras.forEach { (k, v) ->
            dest.writeString(k)
            dest.writeString(v)
        }
    }

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    companion object CREATOR : Parcelable.Creator<CacheKey> {
        override fun createFromParcel(parcel: Parcel): CacheKey {
            val key = parcel.readString()!!
            val extras = mutableMapOf<String, String>()
            val extrasSize = parcel.readInt()
            for (i in 0 until extrasSize) {
                // The map index is evaluated before the assigned value, so each pair's key is read
                // before its value, in the order writeToParcel wrote them.
                extras[parcel.readString()!!] = parcel.readString()!!
            }
            return CacheKey(key, extras)
        }
        override fun newArray(size: Int): Array<CacheKey?> {
            return arrayOfNulls(size)
        }
    }
}
