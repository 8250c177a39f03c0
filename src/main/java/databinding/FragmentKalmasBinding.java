package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.compass.R;

/** View binding of layout fragment_kalmas: its views by id. */
public final class FragmentKalmasBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.compose.ui.platform.ComposeView firstComposeView;
    public final androidx.compose.ui.platform.ComposeView secondComposeView;

    private FragmentKalmasBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.compose.ui.platform.ComposeView firstComposeView, androidx.compose.ui.platform.ComposeView secondComposeView) {
        this.rootView = rootView;
        this.firstComposeView = firstComposeView;
        this.secondComposeView = secondComposeView;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentKalmasBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentKalmasBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kalmas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentKalmasBinding bind(View rootView) {
        androidx.compose.ui.platform.ComposeView firstComposeView = ViewBindings.findChildViewById(rootView, R.id.firstComposeView);
        if (firstComposeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstComposeView));
        }
        androidx.compose.ui.platform.ComposeView secondComposeView = ViewBindings.findChildViewById(rootView, R.id.secondComposeView);
        if (secondComposeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondComposeView));
        }
        return new FragmentKalmasBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, firstComposeView, secondComposeView);
    }
}
