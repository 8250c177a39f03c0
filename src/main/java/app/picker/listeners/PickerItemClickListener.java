/*
 * Routes list item clicks to one of three handlers by kind. Kind 0 passes the position to
 * PickerUIListView.handleItemClick. Kind 1 selects the row on the J_2 target's G list, repeats the
 * click through G's listener if one is set, then dismisses the target. Any other kind resolves the
 * clicked item for an r_2 target, hands it to r_2.a, forwards the click to the target's listener,
 * and dismisses its popup.
 */
package app.picker.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.compass.hijri_calendar_new.picker.PickerUIListView;

import r.A0_2;
import r.J_2;

import za.r_2;

public final class PickerItemClickListener implements AdapterView.OnItemClickListener{
    /**
     * Chooses how target is cast and handled: 0, 1, or any other value.
     */
    public final int  kind;
    public final Object target;

    public PickerItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                PickerUIListView.handleItemClick((PickerUIListView) this.target, position);
                return;
            case 1:
                {
                    J_2 popup = (J_2) this.target;
                    popup.G.setSelection(position);
                    AdapterView spinner = popup.G;
                    // performItemClick runs only when G has a listener, and the id is looked up
                    // for the same position.
                    if (spinner.getOnItemClickListener() != null) {
                        spinner.performItemClick(view, position, popup.D.getItemId(position));
                    }
                    popup.dismiss();
                    return;
                }
            default:
                {
                    r_2 textView = (r_2) this.target;
                    Object item;
                    // A negative position means the click names no row. The item is then taken
                    // from popup.c only while popup.z reports showing, and is null otherwise.
                    if (position < 0) {
                        A0_2 popup = textView.e;
                        item = !popup.z.isShowing() ? null : popup.c.getSelectedItem();
                    } else {
                        item = textView.getAdapter().getItem(position);
                    }
                    r_2.a(textView, item);
                    AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
                    A0_2 popup = textView.e;
                    if (listener != null) {
                        // Fall back to the popup's current selection when the click carries none.
                        if (view == null || position < 0) {
                            // When popup.z is not showing, the listener receives a null view,
                            // position -1 and id Long.MIN_VALUE.
                            view = popup.z.isShowing() ? popup.c.getSelectedView() : null;
                            position = !popup.z.isShowing() ? -1 : popup.c.getSelectedItemPosition();
                            if (!popup.z.isShowing()) {
                                id = Long.MIN_VALUE;
                            } else {
                                id = popup.c.getSelectedItemId();
                            }
                        }
                        listener.onItemClick(popup.c, view, position, id);
                    }
                    // The popup is dismissed whether or not a listener was called.
                    popup.dismiss();
                    return;
                }
        }
    }
}
