/*
 * Parcelable data for one journey step: resource ids for the title, image and description, a map
 * location, and a link string.
 */
package app.journey

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import parcel.ParcelCreator

data class JourneyStep(
    val id: Int,
    val title: Int,
    val imageRes: Int,
    val description: Int,
    val location: LatLng,
    val locationLink: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order. The creator must read them back in the same order
     * and types, or every later field reads shifted data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(title)
        dest.writeInt(imageRes)
        dest.writeInt(description)
        dest.writeParcelable(location, flags)
        dest.writeString(locationLink)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyStep> = ParcelCreator(23) as Parcelable.Creator<JourneyStep>
    }
}
