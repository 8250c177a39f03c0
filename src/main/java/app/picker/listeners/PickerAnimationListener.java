/*
 * Reacts to the picker's panel animations in one of two modes chosen at construction. In mode 0,
 * when the animation ends, it hides the picker panel and, if blur is on, recycles and clears the
 * blurred image. In any other mode, when the animation starts, it highlights picker.position in
 * the adapter and scrolls the list to it. onAnimationRepeat does nothing.
 */
package app.picker.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.example.compass.hijri_calendar_new.picker.PickerUI;
import com.example.compass.hijri_calendar_new.picker.PickerUIListView;

import image.blur.BlurOverlay;

public final class PickerAnimationListener implements Animation.AnimationListener {

    /**
     * 0 selects the end-of-animation hide handling; any other value selects the start-of-animation
     * selection handling.
     */
    public final int mode;
    public final PickerUI picker;
    public PickerAnimationListener(PickerUI picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }
    private final void handleHideEnd(Animation animation) {}

    private final void handleHideStart(Animation animation) {}

    private final void handleShowEnd(Animation animation) {}

    private final void handleShowStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                {
                    PickerUI picker = this.picker;
                    picker.pickerPanel.setVisibility(View.GONE);
                    BlurOverlay blur = picker.blur;
                    // Release the blurred snapshot once the picker is hidden.
                    if (blur.blurEnabled) {
                        Drawable drawable = blur.imageView.getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            if (bitmap != null) {
                                // Recycling frees the bitmap's pixel memory. The image view is
                                // hidden and cleared right after, so it is not drawn with the
                                // freed bitmap.
                                bitmap.recycle();
                            }
                        }
                        blur.imageView.setVisibility(View.GONE);
                        blur.imageView.setImageBitmap(null);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        return;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                break;
            default:
                {
                    PickerUI picker = this.picker;
                    PickerUIListView listView = picker.listView;
                    // Skips the update when the list view or its adapter is absent, so the
                    // animation can start before either exists.
                    if (listView != null && listView.getPickerUIAdapter() != null) {
                        PickerAdapter adapter = picker.listView.getPickerUIAdapter();
                        // The adapter list starts with two blank padding rows.
                        adapter.selectedPosition = picker.position + 2;
                        adapter.notifyDataSetChanged();
                        // setSelection takes picker.position unchanged while the highlight adds
                        // two. For position 4, row 4 goes to the top and row 6 is highlighted,
                        // which is the middle row if five rows are visible.
                        picker.listView.setSelection(picker.position);
                    }
                    break;
                }
        }
    }
}
