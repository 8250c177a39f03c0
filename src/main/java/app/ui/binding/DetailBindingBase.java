/*
 * Abstract data binding that keeps fourteen views of one layout in public final fields, which
 * subclasses such as DetailBinding2 supply at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBindingBase extends ViewDataBinding {

    public final ComposeView composeO;

    public final ComposeView composeS;

    public final ImageView imageA;

    public final ImageView imageP;

    public final ImageView imageT;

    public final ImageView imageV;

    public final ImageView imageZ;

    public final RecyclerView recyclerX;

    public final TextView textB;

    public final TextView textQ;

    public final TextView textR;

    public final TextView textU;

    public final TextView textY;

    public final View viewW;

    /**
     * Parameters map to fields by position, not by name: the second parameter fills composeO, the
     * third imageP, and so on to textB. Subclasses must pass views in exactly this order.
     */
    public DetailBindingBase(View view, ComposeView composeView, ImageView imageView, TextView textView, TextView textView2, ComposeView composeView2, ImageView imageView2, TextView textView3, ImageView imageView3, View view2, RecyclerView recyclerView, TextView textView4, ImageView imageView4, ImageView imageView5, TextView textView5) {
        // No binding component and zero local fields registered for observation with
        // ViewDataBinding.
        super(null, view, 0);
        this.composeO = composeView;
        this.imageP = imageView;
        this.textQ = textView;
        this.textR = textView2;
        this.composeS = composeView2;
        this.imageT = imageView2;
        this.textU = textView3;
        this.imageV = imageView3;
        this.viewW = view2;
        this.recyclerX = recyclerView;
        this.textY = textView4;
        this.imageZ = imageView4;
        this.imageA = imageView5;
        this.textB = textView5;
    }
}
