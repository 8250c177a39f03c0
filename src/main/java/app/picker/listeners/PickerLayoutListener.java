/*
 * Runs once after the next global layout pass. It selects the stored position on the picker, then
 * unregisters itself so later layout passes do not select it again.
 */
package app.picker.listeners;

import android.view.ViewTreeObserver;

import com.example.compass.hijri_calendar_new.picker.PickerUI;

public final class PickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PickerUI picker;
    public final int position;

    public PickerLayoutListener(PickerUI picker, int position) {
        this.picker = picker;
        this.position = position;
    }

    @Override
    public final void onGlobalLayout() {
        int state = PickerUI.state;
        PickerUI picker = this.picker;
        picker.selectItem(this.position);
        picker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
