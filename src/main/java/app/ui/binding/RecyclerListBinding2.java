/*
 * Finds the views of a top-bar and list layout through its id-to-slot table, hands seven of them
 * to the base binding and tags the root view with this binding. The dirty flag set in the
 * constructor keeps hasPendingBindings true until executeBindings clears it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.compass.R;

public final class RecyclerListBinding2 extends RecyclerListBaseBinding {

  public static final SparseIntArray viewIndexes;
  public long dirtyFlags = -1L;

  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.topBar, 1);
    viewIndexes.put(R.id.back_btn, 2);
    viewIndexes.put(R.id.titleTv, 3);
    viewIndexes.put(R.id.juristic_text, 4);
    viewIndexes.put(R.id.hanfi, 5);
    viewIndexes.put(R.id.hanfi_dot, 6);
    viewIndexes.put(R.id.shafi, 7);
    viewIndexes.put(R.id.shafi_dot, 8);
    viewIndexes.put(R.id.methods, 9);
    viewIndexes.put(R.id.methods_rv, 10);
    viewIndexes.put(R.id.bannerCompose, 11);
  }

  public RecyclerListBinding2(View view) {
    // Count 12 covers slots 0 to 11, slot 0 being the root, which has no key in the table.
    this(view, ViewDataBinding.mapBindings(view, 12, viewIndexes));
  }

  // The views are looked up once and handed to the base class in its order.
  private RecyclerListBinding2(View view, Object[] views) {
    // Base order differs from slot order: back_btn at slot 2 comes first as the ImageButton and
    // bannerCompose at slot 11 second.
    super(view, (ImageButton) views[2], (ComposeView) views[11], (TextView) views[5], (ImageView) views[6],
        (RecyclerView) views[10], (TextView) views[7], (ImageView) views[8]);
    // Slots 1, 3, 4 and 9 are cast to their view types but not passed on; a cast throws
    // ClassCastException if the layout puts another view type under that id.
    TextView detailsText = (TextView) views[4];
    TextView emptyText = (TextView) views[9];
    TextView headerText = (TextView) views[3];
    LinearLayout topStickyContainer = (LinearLayout) views[1];
    ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
    constraintLayout.setTag(null);
    setRootTag(view);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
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
