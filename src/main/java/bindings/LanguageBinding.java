package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compass.R;

/** View binding of activity_language_step (the other version's LanguageActivity and LanguageAlternativeActivity). */
public final class LanguageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView nextButton;
    public final RecyclerView languageRv;
    public final FrameLayout nativeAd;
    public final FrameLayout shimmer;

    private LanguageBinding(ConstraintLayout rootView, TextView nextButton, RecyclerView languageRv,
            FrameLayout nativeAd, FrameLayout shimmer) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.languageRv = languageRv;
        this.nativeAd = nativeAd;
        this.shimmer = shimmer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_language_step, null, false);
        return new LanguageBinding((ConstraintLayout) root, root.findViewById(R.id.languageNextButton),
                root.findViewById(R.id.languageRv), root.findViewById(R.id.languageNativeAd),
                root.findViewById(R.id.languageShimmer));
    }
}
