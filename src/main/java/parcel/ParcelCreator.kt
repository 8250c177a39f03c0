package parcel

import android.os.Parcel
import android.os.Parcelable
import app.journey.JourneyStep
import app.picker.listeners.PickerState
import com.google.android.gms.maps.model.LatLng

/**
 * Parcelable.Creator shared by several classes; [kind] picks the class: 12 PickerState, 23 JourneyStep.
 * Each reads the fields back in the order its writeToParcel wrote them.
 */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any = when (kind) {
        12 -> PickerState().apply {
            items = ArrayList<Any?>().also { source.readList(it, PickerState::class.java.classLoader) }
            minIndex = source.readInt()
            maxIndex = source.readInt()
            visibleCount = source.readInt()
            centerIndex = source.readInt()
            hasHeader = source.readByte().toInt() != 0
            hasFooter = source.readByte().toInt() != 0
            scrollOffset = source.readFloat()
            padding = source.readInt()
            itemHeight = source.readInt()
            wrapSelector = source.readByte().toInt() != 0
            shown = source.readByte().toInt() != 0
        }
        23 -> JourneyStep(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readParcelable<LatLng>(LatLng::class.java.classLoader)!!,
            source.readString()!!,
        )
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        12 -> arrayOfNulls<PickerState>(size)
        23 -> arrayOfNulls<JourneyStep>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>
}
