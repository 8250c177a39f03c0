package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.compass.R;

/** View binding of layout fragment_ayat: its views by id. */
public final class FragmentAyatBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.compose.ui.platform.ComposeView composeToolbar;
    public final android.widget.ImageView backButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView previousButton;
    public final android.widget.ImageView currentButton;
    public final android.widget.ImageView playButton;
    public final android.widget.ImageView nextButton;
    public final androidx.compose.ui.platform.ComposeView composeView;

    private FragmentAyatBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.compose.ui.platform.ComposeView composeToolbar, android.widget.ImageView backButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView previousButton, android.widget.ImageView currentButton, android.widget.ImageView playButton, android.widget.ImageView nextButton, androidx.compose.ui.platform.ComposeView composeView) {
        this.rootView = rootView;
        this.composeToolbar = composeToolbar;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.previousButton = previousButton;
        this.currentButton = currentButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.composeView = composeView;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAyatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAyatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ayat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAyatBinding bind(View rootView) {
        androidx.compose.ui.platform.ComposeView composeToolbar = ViewBindings.findChildViewById(rootView, R.id.composeToolbar);
        if (composeToolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.composeToolbar));
        }
        android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backButton));
        }
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        android.widget.ImageView previousButton = ViewBindings.findChildViewById(rootView, R.id.previousButton);
        if (previousButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.previousButton));
        }
        android.widget.ImageView currentButton = ViewBindings.findChildViewById(rootView, R.id.currentButton);
        if (currentButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.currentButton));
        }
        android.widget.ImageView playButton = ViewBindings.findChildViewById(rootView, R.id.playButton);
        if (playButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.playButton));
        }
        android.widget.ImageView nextButton = ViewBindings.findChildViewById(rootView, R.id.nextButton);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nextButton));
        }
        androidx.compose.ui.platform.ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.composeView));
        }
        return new FragmentAyatBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, composeToolbar, backButton, recyclerView, previousButton, currentButton, playButton, nextButton, composeView);
    }
}
