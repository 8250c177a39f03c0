/*
 * Handles scroll events in one of two ways chosen by kind. For kind 0, onScroll records the top
 * row and its pixel offset on a PickerUIListView and, once the list is laid out, recomputes the
 * centre item. When scrolling goes idle, it snaps the selection to the nearer row. For other
 * kinds, a touch scroll on an A0_2 target cancels the queued r_3 task on handler v and runs it at
 * once.
 */
package app.picker.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;

import com.example.compass.hijri_calendar_new.picker.PickerUIListView;

import r.A0_2;
import r.x0_2;

public final class PickerScrollListener implements AbsListView.OnScrollListener {
    public final int  kind;
    public final Object target;

    public PickerScrollListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onScrollChanged(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        return;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (kind) {
            case 0:
                {
                    PickerUIListView listView = (PickerUIListView) this.target;
                    View childAt = listView.getChildAt(0);
                    // An empty list records a top of 0, which later counts as not scrolled past
                    // the snap threshold.
                    listView.firstItemTop = childAt != null ? childAt.getTop() : 0;
                    listView.firstVisibleItem = firstVisibleItem;
                    // laidOut is set by the kind-0 branch of PopupLayoutListener, so centre
                    // tracking starts only after the first layout.
                    if (listView.laidOut) {
                        listView.getItemInListCenter();
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (kind) {
            case 0:
                // 0 is SCROLL_STATE_IDLE, so snapping happens only after the list stops moving.
                if (scrollState == 0) {
                    PickerUIListView listView = (PickerUIListView) this.target;
                    listView.getItemInListCenter();
                    // Snap to the next row once the first one is scrolled more than halfway out.
                    if (listView.firstItemTop < -40) {
                        PickerAdapter adapter = listView.pickerAdapter;
                        // The new top row is firstVisibleItem + 1, and the highlight adds the
                        // two-row offset. With top row 5 at offset -50, row 6 is selected and
                        // padded row 8 is highlighted.
                        adapter.selectedPosition = listView.firstVisibleItem + 3;
                        adapter.notifyDataSetChanged();
                        listView.selectListItem(listView.firstVisibleItem + 1, true);
                    } else {
                        listView.selectListItem(listView.firstVisibleItem, true);
                    }
                }
                return;
            default:
                // 1 is SCROLL_STATE_TOUCH_SCROLL. Input method mode 2 is INPUT_METHOD_NOT_NEEDED,
                // so the task runs only for other modes and when content is set.
                if (scrollState == 1) {
                    A0_2 popup = (A0_2) this.target;
                    if (popup.z.getInputMethodMode() != 2 && popup.z.getContentView() != null) {
                        Handler handler = popup.v;
                        x0_2 resizeTask = popup.r_3;
                        handler.removeCallbacks(resizeTask);
                        resizeTask.run();
                    }
                }
                return;
        }
    }
}
