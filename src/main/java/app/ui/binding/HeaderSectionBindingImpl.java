/*
 * Resolves the header section's views from a root view and passes six of them to
 * HeaderSectionBinding. sViewIds maps layout ids to slots in the array that mapBindings fills, and
 * the constructor then casts each slot to its expected type. No values are bound: after
 * construction one rebind is requested, and executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.compass.R;

public final class HeaderSectionBindingImpl extends HeaderSectionBinding {

  /**
   * Slots 1 to 10 are keyed by view id. Slot 0 holds the root, which is why mapBindings is asked
   * for 11 slots.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();
  /**
   * Starts at -1 (all bits set) and is reset to 1 in the constructor and to 0 by executeBindings.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewIds.put(R.id.imageView_84b, 1);
    sViewIds.put(R.id.imageView_848, 2);
    sViewIds.put(R.id.imageView_6f7, 3);
    sViewIds.put(R.id.imageView_7a4, 4);
    sViewIds.put(R.id.scrollView_803, 5);
    sViewIds.put(R.id.textView_d9, 6);
    sViewIds.put(R.id.textView_2a1, 7);
    sViewIds.put(R.id.textView_608, 8);
    sViewIds.put(R.id.textView_7b2, 9);
    sViewIds.put(R.id.nativeAdCompose, 10);
  }

  public HeaderSectionBindingImpl(View root) {
    // mapBindings walks the root's view tree once and places each view whose id appears in
    // sViewIds at its mapped index in an 11-element array.
    this(root, ViewDataBinding.mapBindings(root, 11, sViewIds));
  }

  private HeaderSectionBindingImpl(View root, Object[] bindings) {
    super(root
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ComposeView) bindings[10]
        , (ImageView) bindings[4]
        , (TextView) bindings[9]
        );
    // views that are not kept as fields are still type-checked
    ImageView badgeIcon = (ImageView) bindings[3];
    // These casts are never used, but they throw ClassCastException if a slot's view has an
    // unexpected type.
    ScrollView scrollView = (ScrollView) bindings[5];
    ImageView sideIcon = (ImageView) bindings[2];
    ImageView topIcon = (ImageView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Marks the binding dirty so that the requestRebind call below schedules a pass through
        // executeBindings.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  // clears the pending bindings
  @Override
  public final void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so a binding pass only resets the flag, after
        // which hasPendingBindings reports false.
        mDirtyFlags = 0L;
        return;
    }
  }

  // reports whether bindings are pending
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }
}
