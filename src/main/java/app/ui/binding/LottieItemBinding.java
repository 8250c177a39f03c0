/*
 * Looks up the views of a layout holding a Lottie animation through a fixed id-to-slot table,
 * hands them to the base binding and tags the root with this binding. One dirty-flag word is
 * raised by the constructor, and executeBindings does nothing but clear it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.example.compass.R;

public final class LottieItemBinding extends LottieItemBaseBinding {

  /**
   * Maps each view id to a slot in the lookup array; slot 0 has no key and is read as the root.
   */
  public static final SparseIntArray viewIndexes;
  public long dirtyFlags = -1L;

  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.imageView_6f7, 1);
    viewIndexes.put(R.id.imageView_7a4, 2);
    viewIndexes.put(R.id.textView_608, 3);
    viewIndexes.put(R.id.textView_7b2, 4);
    viewIndexes.put(R.id.textView_6c4, 5);
    viewIndexes.put(R.id.textView_a7, 6);
    viewIndexes.put(R.id.linearLayout_6d2, 7);
    viewIndexes.put(R.id.textView_7fb, 8);
    viewIndexes.put(R.id.lottieAnimationView_6d3, 9);
    viewIndexes.put(R.id.nativeAdCompose, 10);
  }

  public LottieItemBinding(View view) {
    // The count 11 sizes the array for slots 0 to 10; a key with slot 11 or higher would need a
    // larger count.
    this(view, ViewDataBinding.mapBindings(view, 11, viewIndexes));
  }

  // The views are looked up once and handed to the base class in its order.
  private LottieItemBinding(View view, Object[] views) {
    // Slots feed the base constructor in its order, not slot order: slot 6, textView_a7, becomes
    // the first TextView argument.
    super(view, (TextView) views[6], (TextView) views[3], (ComposeView) views[10], (TextView) views[5],
        (LinearLayout) views[7], (LottieAnimationView) views[9], (ImageView) views[1],
        (ImageView) views[2], (TextView) views[4], (TextView) views[8]);
    ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
    // Clears the root's tag once lookup is done, and setRootTag then stores this binding on the
    // view.
    constraintLayout.setTag(null);
    setRootTag(view);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // With the flag at 1, hasPendingBindings is true until the scheduled executeBindings resets it
    // to 0.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }
}
