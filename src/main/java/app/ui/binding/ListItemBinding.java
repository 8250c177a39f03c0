/*
 * Abstract data-binding base that keeps one RecyclerView from its layout, passed in with the root
 * view at construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public ListItemBinding(View view, RecyclerView recyclerView) {
    super(null, view, 0);
    this.recyclerView = recyclerView;
  }
}
