/*
 * Carries ad keywords and ordered key-value targeting pairs across Android Parcels. writeToParcel
 * writes the keyword list, then the pair count, then each key and value in insertion order, and
 * createFromParcel reads them back in exactly that sequence, so the two must change together.
 */
package app.ads5

import android.os.Parcel
import android.os.Parcelable

data class AdRequestParam(
    val keyword: ArrayList<String>,
    val keyValue: LinkedHashMap<String, String>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(keyword)
        parcel.writeInt(keyValue.size)
        keyValue.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    override fun toString(): String {
        return "AdRequestParam(keyword=$keyword, keyValue=$keyValue)"
    }

    companion object CREATOR : Parcelable.Creator<AdRequestParam> {
        override fun createFromParcel(parcel: Parcel): AdRequestParam {
            val keyword = arrayListOf<String>().apply {
                parcel.readStringList(this)
            }
            val keyValue = linkedMapOf<String, String>().apply {
                repeat(parcel.readInt()) {
                    // A null string read from the parcel becomes empty, and a repeated key
                    // overwrites the earlier entry.
                    put(parcel.readString().orEmpty(), parcel.readString().orEmpty())
                }
            }
            return AdRequestParam(
                keyword, keyValue
            )
        }

        override fun newArray(size: Int): Array<AdRequestParam?> = arrayOfNulls(size)
    }
}
