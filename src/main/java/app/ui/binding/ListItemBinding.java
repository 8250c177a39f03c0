package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b2.e_2;

public abstract class ListItemBinding extends e_2 {
  public final RecyclerView recyclerView;
  /**
   * The RecyclerView is stored as passed, with no null check.
   */
  public ListItemBinding(View view, RecyclerView recyclerView) {
    super(view, 0, null);
    this.recyclerView = recyclerView;
  }
}
