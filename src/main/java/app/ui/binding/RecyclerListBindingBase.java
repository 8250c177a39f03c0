package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the single RecyclerView of a list layout, set once.
 */
public abstract class RecyclerListBindingBase extends b2.e_2 {

    public final RecyclerView recyclerView;

    public RecyclerListBindingBase(View view
        , RecyclerView recyclerView
    ) {
        super(view, 0, null);
        this.recyclerView = recyclerView;
    }
}
