package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one RecyclerView, set once by the constructor.
 */
public abstract class RecyclerBindingBase extends b2.e_2 {

    public final RecyclerView recyclerView;

    public RecyclerBindingBase(View view, RecyclerView recyclerView) {
        super(view, 0, null);
        this.recyclerView = recyclerView;
    }
}
