/*
 * Handles global layout callbacks for five kinds of owner chosen by kind. Kind 0 marks a
 * PickerUIListView as laid out, selects its middle item, and unregisters. Kinds 1 and 2 re-show
 * the popup's windows while the anchor view is shown, or dismiss the popup when it is not. Kind 3
 * passes a spinner's text direction and alignment on to f, then unregisters. Any other kind
 * re-shows a J_2 popup while G is attached and visible, or dismisses it otherwise.
 */
package app.picker.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.example.compass.hijri_calendar_new.picker.PickerUIListView;

import java.util.ArrayList;
import java.util.List;

import q.B_2;

import r.A0_2;
import r.J_2;
import r.M_2;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which kind of owner is stored in target.
    public final int kind;

    public final Object target;

    public PopupLayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                {
                    PickerUIListView listView = (PickerUIListView) this.target;
                    listView.laidOut = true;
                    List items = listView.items;
                    if (items != null) {
                        // size / 2 picks the middle: 7 items gives 3, 6 gives 3, and an empty list
                        // gives 0.
                        listView.selectListItem(items.size() / 2, false);
                    }
                    // Removing the listener here limits the middle selection to the first layout.
                    listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
            case 1:
                {
                    q.e_2 popup = (q.e_2) this.target;
                    if (popup.a()) {
                        ArrayList menus = popup.h;
                        // Cases 1 and 2 never remove the listener, so this check repeats on every
                        // layout pass while the listener stays attached.
                        if (menus.size() > 0 && !((q.d_2) menus.get(0)).a.y) {
                            View anchor = popup.o;
                            // A missing or hidden anchor leads to dismiss instead of showing again
                            // every entry in h.
                            if (anchor != null && anchor.isShown()) {
                                for (q.d_2 menu : (ArrayList<q.d_2>) menus) {
                                    menu.a.show();
                                }
                            } else {
                                popup.dismiss();
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    B_2 popup = (B_2) this.target;
                    if (popup.a()) {
                        A0_2 window = popup.h;
                        if (!window.y) {
                            View anchor = popup.m;
                            if (anchor != null && anchor.isShown()) {
                                window.show();
                            } else {
                                popup.dismiss();
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    M_2 spinner = (M_2) this.target;
                    // Direction and alignment are passed on only when getInternalPopup().a() is
                    // false. The listener is removed either way.
                    if (!spinner.getInternalPopup().a()) {
                        int textDirection = spinner.getTextDirection();
                        int textAlignment = spinner.getTextAlignment();
                        spinner.f.j(textDirection, textAlignment);
                    }
                    ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                    return;
                }
            default:
                {
                    J_2 popup = (J_2) this.target;
                    View view = popup.G;
                    // getGlobalVisibleRect fills E and returns false when no part of G is visible,
                    // so a hidden or detached G dismisses the popup. Otherwise r() runs before
                    // show().
                    if (view.isAttachedToWindow() && view.getGlobalVisibleRect(popup.E)) {
                        popup.r();
                        popup.show();
                    } else {
                        popup.dismiss();
                    }
                    return;
                }
        }
    }

}
