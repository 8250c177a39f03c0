package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_prayer_methods: back button, a list and its texts. */
public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final ComposeView composeView;
    public final TextView titleText;
    public final ImageView titleIcon;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final ImageView subtitleIcon;

    protected RecyclerListBaseBinding(View root, ImageButton backButton, ComposeView composeView, TextView titleText, ImageView titleIcon,
            RecyclerView recyclerView, TextView subtitleText, ImageView subtitleIcon) {
        super(null, root, 0);
        this.backButton = backButton;
        this.composeView = composeView;
        this.titleText = titleText;
        this.titleIcon = titleIcon;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.subtitleIcon = subtitleIcon;
    }
}
