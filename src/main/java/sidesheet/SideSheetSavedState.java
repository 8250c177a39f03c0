/*
 * Parcelable saved state that stores one int, the behavior's h, next to the superclass state. It
 * is built from a live SideSheetBehavior when state is saved, and rebuilt from a Parcel through
 * CREATOR.
 */
package sidesheet;

import F1.g_2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends Z1.b_2 {

    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new g_2(10);

    public final int savedMargin;

    public SideSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Must read in the same order writeToParcel writes: superclass data first, then this int.
        savedMargin = source.readInt();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(savedMargin);
    }

    public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior b) {
        super(superState);
        // Takes h at the time the state is built; later changes to the behavior are not reflected.
        savedMargin = b.h;
    }
}
