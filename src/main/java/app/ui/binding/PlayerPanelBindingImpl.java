/*
 * Gives PlayerPanelBinding a concrete form that passes every view it receives straight to the base
 * constructor and supplies the two binding-pass methods. A static table pairs layout ids with
 * slots 2 to 33 of a bindings array. The binding pass only clears the dirty flag, so this class
 * pushes no data into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.compass.R;

public final class PlayerPanelBindingImpl extends PlayerPanelBinding {

    // View ids mapped to their index in the bindings array.
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        // The entries mix raw ids with R.id constants. Slots 2 through 33 each appear exactly
        // once, and slots 0 and 1 are not assigned here. A new entry needs a slot that is not
        // already taken, or two ids will share one slot.
        viewIdIndex.put(2131361977, 10);
        viewIdIndex.put(R.id.bannerCompose, 33);
        viewIdIndex.put(R.id.bottom_nav, 2);
        viewIdIndex.put(2131362178, 23);
        viewIdIndex.put(2131362184, 24);
        viewIdIndex.put(2131362188, 27);
        viewIdIndex.put(2131362278, 6);
        viewIdIndex.put(2131362279, 7);
        viewIdIndex.put(2131362351, 25);
        viewIdIndex.put(2131362354, 31);
        viewIdIndex.put(R.id.homeDuaPurpose, 29);
        viewIdIndex.put(2131362356, 26);
        viewIdIndex.put(2131362374, 15);
        viewIdIndex.put(2131362508, 28);
        viewIdIndex.put(2131362648, 5);
        viewIdIndex.put(2131362654, 9);
        viewIdIndex.put(2131362656, 11);
        viewIdIndex.put(2131362657, 13);
        viewIdIndex.put(2131362962, 22);
        viewIdIndex.put(2131362990, 19);
        viewIdIndex.put(2131362994, 32);
        viewIdIndex.put(R.id.homeQiblaNeedle, 17);
        viewIdIndex.put(2131363401, 16);
        viewIdIndex.put(2131363489, 30);
        viewIdIndex.put(R.id.hajjCompleteConstraintLayout2, 18);
        viewIdIndex.put(2131363547, 20);
        viewIdIndex.put(2131363548, 21);
        viewIdIndex.put(2131363784, 12);
        viewIdIndex.put(2131363787, 14);
        viewIdIndex.put(R.id.textView_82b, 4);
        viewIdIndex.put(R.id.topBar, 3);
        viewIdIndex.put(2131363909, 8);
    }
    /**
     * Starts at 0 by Java default and this constructor never raises it, so hasPendingBindings
     * reports false unless other code sets this public field.
     */
    public long mDirtyFlags;
    public PlayerPanelBindingImpl(View view, TextView timeCurrentText, ComposeView composeHeader,
            ProfileHeaderBinding uiState, LinearLayout leftContainer, LinearLayout centerContainer,
            LinearLayout rightContainer, LinearLayout bottomContainer, ImageButton playButton,
            ImageButton nextButton, ConstraintLayout rootLayout, LinearLayout controlsLayout,
            TextView timeTotalText, TextView titleText, TextView artistText, ImageView coverImage,
            TextView lyricsText, ImageButton moreButton, ImageView shuffleIcon, ImageView repeatIcon,
            ImageView favoriteIcon, TextView durationText, ImageView queueIcon, TextView progressText,
            TextView speedText, TextView sleepTimerText, TextView titleView,
            ComposeView miniComposeView) {
        // Arguments are forwarded in the base constructor's parameter order, which is not the
        // field order, so keep both lists aligned when either changes.
        super(view, timeCurrentText, composeHeader, uiState, leftContainer, centerContainer,
                rightContainer, bottomContainer, playButton, nextButton, rootLayout, controlsLayout,
                timeTotalText, titleText, artistText, coverImage, lyricsText, moreButton, shuffleIcon,
                repeatIcon, favoriteIcon, durationText, queueIcon, progressText, speedText,
                sleepTimerText, titleView, miniComposeView
            );
    }

    @Override
    public final void executeBindings() {
        // Clears the flag under the instance lock, so a concurrent hasPendingBindings call sees
        // either the old value or the cleared one, never a torn 64-bit write.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {

                return true;
            }
        }
        return false;
    }
}
