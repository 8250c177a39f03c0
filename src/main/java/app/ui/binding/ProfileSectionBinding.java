package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_quran: header, last-read card, lists, search field and tabs. */
public abstract class ProfileSectionBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView titleIcon;
    public final ComposeView composeView;
    public final ProfileHeaderBinding header;
    public final LinearLayout contentLayout;
    public final TextView lastReadText;
    public final ImageView lastReadIcon;
    public final TextView lastReadTitle;
    public final ImageView lastReadImage;
    public final ConstraintLayout lastReadCard;
    public final RecyclerView listView;
    public final TextView countText;
    public final ImageView countIcon;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final RadioGroup tabGroup;
    public final RecyclerView secondListView;
    public final EditText searchField;
    public final ImageButton searchButton;

    protected ProfileSectionBinding(View root, TextView titleView, ImageView titleIcon, ComposeView composeView, ProfileHeaderBinding header,
            LinearLayout contentLayout, TextView lastReadText, ImageView lastReadIcon, TextView lastReadTitle, ImageView lastReadImage,
            ConstraintLayout lastReadCard, RecyclerView listView, TextView countText, ImageView countIcon, TextView emptyText,
            ProgressBar progressBar, RadioGroup tabGroup, RecyclerView secondListView, EditText searchField, ImageButton searchButton) {
        super(root, 0, null);
        this.titleView = titleView;
        this.titleIcon = titleIcon;
        this.composeView = composeView;
        this.header = header;
        this.contentLayout = contentLayout;
        this.lastReadText = lastReadText;
        this.lastReadIcon = lastReadIcon;
        this.lastReadTitle = lastReadTitle;
        this.lastReadImage = lastReadImage;
        this.lastReadCard = lastReadCard;
        this.listView = listView;
        this.countText = countText;
        this.countIcon = countIcon;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.tabGroup = tabGroup;
        this.secondListView = secondListView;
        this.searchField = searchField;
        this.searchButton = searchButton;
    }
}
