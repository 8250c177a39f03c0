package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compass.R;

/** View binding of activity_location_permission (LocationPermissionActivity). */
public final class ActivityLocationPermissionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView allowBtn;
    public final TextView denyBtn;
    public final FrameLayout layoutShimmer;
    public final FrameLayout adContainer;

    private ActivityLocationPermissionBinding(ConstraintLayout rootView, TextView allowBtn, TextView denyBtn,
            FrameLayout layoutShimmer, FrameLayout adContainer) {
        this.rootView = rootView;
        this.allowBtn = allowBtn;
        this.denyBtn = denyBtn;
        this.layoutShimmer = layoutShimmer;
        this.adContainer = adContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_location_permission, null, false);
        return new ActivityLocationPermissionBinding((ConstraintLayout) root,
                root.findViewById(R.id.allowBtn), root.findViewById(R.id.denyBtn),
                root.findViewById(R.id.layoutShimmer), root.findViewById(R.id.adContainer));
    }
}
