/*
 * Resolves a profile or form section's views from the root and passes nineteen of them to
 * FormBaseBinding. sViewIds maps ids to slots 2 to 27 of a 28-slot array filled by mapBindings;
 * some keys are R.id constants and others are raw integer ids. Slot 2 is an included layout that
 * is wrapped in its own ProfileHeaderBinding. As in the other Impl classes, construction requests
 * one rebind, and executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.compass.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ProfileSectionBindingImpl extends FormBaseBinding {

  /**
   * No id here maps to slot 0 or slot 1. Slot 0 holds the root, and slot 1, passed on as a
   * LinearLayout, must be filled by mapBindings from the layout itself rather than from this map.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    // Slot 2 holds the root view of an included layout, not a leaf widget; the constructor turns
    // it into a nested binding.
    sViewIds.put(R.id.bottom_nav, 2);
    sViewIds.put(2131361986, 3);
    sViewIds.put(R.id.hajjScreenConstraintLayout1, 4);
    sViewIds.put(R.id.textView_82b, 5);
    sViewIds.put(2131363679, 6);
    sViewIds.put(2131363646, 7);
    sViewIds.put(R.id.duaCategoriesSearchText, 8);
    sViewIds.put(2131362253, 9);
    sViewIds.put(2131362959, 10);
    sViewIds.put(2131362961, 11);
    sViewIds.put(2131362960, 12);
    sViewIds.put(2131363800, 13);
    sViewIds.put(2131361971, 14);
    sViewIds.put(2131361974, 15);
    sViewIds.put(2131363459, 16);
    sViewIds.put(2131363460, 17);
    sViewIds.put(2131362502, 18);
    sViewIds.put(2131362504, 19);
    sViewIds.put(2131362186, 20);
    sViewIds.put(2131363560, 21);
    sViewIds.put(2131363558, 22);
    sViewIds.put(2131363559, 23);
    sViewIds.put(2131363627, 24);
    sViewIds.put(R.id.ls_progress, 25);
    sViewIds.put(2131363483, 26);
    sViewIds.put(R.id.bannerCompose, 27);
  }

  public ProfileSectionBindingImpl(View root) {
    // 28 slots cover index 0 through 27, the highest index used in sViewIds.
    this(root, ViewDataBinding.mapBindings(root, 28, sViewIds));
  }

  private ProfileSectionBindingImpl(View root, Object[] bindings) {
    // The argument order must match the superclass constructor's parameter order. Slot numbers are
    // not in field order; for example, the ComposeView comes from slot 27 and the EditText from
    // slot 8.
    super(root
        , (TextView) bindings[14]
        , (ImageView) bindings[15]
        , (ComposeView) bindings[27]
        , bindings[2] != null ? ProfileHeaderBinding.bind((View) bindings[2]) : null
        , (LinearLayout) bindings[1]
        , (TextView) bindings[20]
        , (ImageView) bindings[9]
        , (TextView) bindings[18]
        , (ImageView) bindings[19]
        , (ConstraintLayout) bindings[10]
        , (RecyclerView) bindings[12]
        , (TextView) bindings[16]
        , (ImageView) bindings[17]
        , (TextView) bindings[26]
        , (ProgressBar) bindings[25]
        , (RadioGroup) bindings[21]
        , (RecyclerView) bindings[24]
        , (EditText) bindings[8]
        , (ImageButton) bindings[6]
        );
    // views that are not kept as fields are still type-checked
    LinearLayout innerLayout = (LinearLayout) bindings[4];
    // These locals are unused, but each cast fails fast if a slot's view has an unexpected type.
    AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
    TextView listTitle = (TextView) bindings[11];
    RadioButton firstOption = (RadioButton) bindings[22];
    RadioButton secondOption = (RadioButton) bindings[23];
    ConstraintLayout inputLayout = (ConstraintLayout) bindings[7];
    HorizontalScrollView scrollView = (HorizontalScrollView) bindings[13];
    TextView titleText = (TextView) bindings[5];
    panel.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Sets one dirty bit so that the following requestRebind triggers a single executeBindings
        // pass.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  // clears the pending bindings
  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is evaluated; the pass only clears the flag, after which hasPendingBindings
        // returns false.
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
