/*
 * Saves picker state through Parcelable. writeToParcel writes the item list, then four ints, two
 * flags, the scroll offset float, two more ints and two more flags. Parcel data is read back by
 * position, so the creator built by ParcelCreator(12) must read in exactly this order.
 */
package app.picker.listeners;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcel.ParcelCreator;

public final class PickerState implements Parcelable {
    public List items;
    public int  minIndex;
    public int  maxIndex;
    public int  visibleCount;
    public int  centerIndex;
    public boolean hasHeader;
    public boolean hasFooter;
    public float  scrollOffset;
    public int  padding;
    public int  itemHeight;
    public boolean wrapSelector;
    public boolean shown;

    public static final Parcelable.Creator<PickerState> CREATOR = (Parcelable.Creator) new ParcelCreator(12);

    @Override
    public final int describeContents() {
        return 0;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.items);
        parcel.writeInt(this.minIndex);
        parcel.writeInt(this.maxIndex);
        parcel.writeInt(this.visibleCount);
        parcel.writeInt(this.centerIndex);
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        parcel.writeByte(this.hasHeader ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.hasFooter ? (byte) 1 : (byte) 0);
        parcel.writeFloat(this.scrollOffset);
        parcel.writeInt(this.padding);
        parcel.writeInt(this.itemHeight);
        parcel.writeByte(this.wrapSelector ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.shown ? (byte) 1 : (byte) 0);
        return;
    }

}
