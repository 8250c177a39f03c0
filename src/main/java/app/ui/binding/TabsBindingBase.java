/*
 * Abstract data binding that keeps twelve values from a tabbed layout in public final fields, one
 * of them a nested ProfileHeaderBinding. TabsBinding supplies them all at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBindingBase extends ViewDataBinding {

    public final ComposeView composeO;
    public final ComposeView composeR;

    public final ComposeView composeS;

    /**
     * TabsBinding clears this view's tag after construction, as it does for relativeT.
     */
    public final LinearLayout linearQ;

    public final TextView textU;

    public final TextView textZ;
    public final RelativeLayout relativeT;

    /**
     * May be null: TabsBinding passes null when its slot-2 view is absent.
     */
    public final ProfileHeaderBinding headerBinding;

    public final ImageButton buttonV;

    public final ImageButton buttonW;

    public final ViewPager2 pagerX;

    public final TabLayout tabY;

    /**
     * Assigns by position: composeView4 goes to composeR and composeView5 to composeS, so callers
     * must follow this parameter order, not the field names.
     */
    public TabsBindingBase(View view, ComposeView composeView, ProfileHeaderBinding headerBinding, LinearLayout linearLayout, ComposeView composeView4, ComposeView composeView5, RelativeLayout relativeLayout, TextView textView, ImageButton imageButton, ImageButton imageButton2, ViewPager2 viewPager2, TabLayout tabLayout, TextView textView2) {
        // No binding component and no observed local fields.
        super(null, view, 0);
        this.composeO = composeView;
        this.headerBinding = headerBinding;
        this.linearQ = linearLayout;
        this.composeR = composeView4;
        this.composeS = composeView5;
        this.relativeT = relativeLayout;
        this.textU = textView;
        this.buttonV = imageButton;
        this.buttonW = imageButton2;
        this.pagerX = viewPager2;
        this.tabY = tabLayout;
        this.textZ = textView2;
    }
}
