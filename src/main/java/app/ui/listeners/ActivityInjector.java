/*
 * Runs the setup an activity needs once its context is available, with kind choosing the work.
 * Kinds 0, 1 and 2 inject dependencies into MainActivity, HajjActivity and LearningActivity. Each
 * one casts the activity to its Hilt_ base, takes the generated component and calls that
 * component's inject method. Any other kind prepares the AppCompat delegate and hands it the state
 * saved under "androidx:appcompat".
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.elrino.learning.activities.Hilt_LearningActivity;
import com.elrino.learning.activities.LearningActivity;
import com.example.compass.activities.Hilt_MainActivity;
import com.example.compass.activities.MainActivity;
import com.example.compass.activities.hajj.HajjActivity;
import com.example.compass.activities.hajj.Hilt_HajjActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import hajj.HajjActivityComponent;
import learning.LearningActivityComponent;

public final class ActivityInjector implements OnContextAvailableListener {

    /**
     * Picks the branch in onContextAvailable, so it must match the activity's real type.
     */
    public final int kind;
    /**
     * Each injecting branch casts this without a check, so an activity of another type makes the
     * cast throw ClassCastException.
     */
    public final AppCompatActivity activity;

    public ActivityInjector(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 2: {
                AppCompatActivity appCompatActivity = this.activity;
                Hilt_LearningActivity hilt_LearningActivity = (Hilt_LearningActivity)appCompatActivity;
                // The flag is set before the inject call, so a repeat callback on the same
                // instance does nothing and members are injected once.
                if (!hilt_LearningActivity.injected) {
                    hilt_LearningActivity.injected = true;
                    // generatedComponent returns Object, and the next line requires it to
                    // implement LearningActivityComponent.
                    Object component = hilt_LearningActivity.generatedComponent();
                    ((LearningActivityComponent)component).injectLearningActivity((LearningActivity)appCompatActivity);
                }
                return;
            }
            case 1: {
                AppCompatActivity appCompatActivity = this.activity;
                Hilt_HajjActivity hilt_HajjActivity = (Hilt_HajjActivity)appCompatActivity;
                if (!hilt_HajjActivity.injected) {
                    hilt_HajjActivity.injected = true;
                    Object component = hilt_HajjActivity.generatedComponent();
                    ((HajjActivityComponent)component).injectHajjActivity((HajjActivity)appCompatActivity);
                }
                return;
            }
            case 0: {
                AppCompatActivity appCompatActivity = this.activity;
                Hilt_MainActivity hilt_MainActivity = (Hilt_MainActivity)appCompatActivity;
                if (!hilt_MainActivity.injected) {
                    hilt_MainActivity.injected = true;
                    Object component = hilt_MainActivity.generatedComponent();
                    ((MainActivityComponent)component).injectMainActivity((MainActivity)appCompatActivity);
                }
                return;
            }
            default:
        }
        // Any other kind sets up the AppCompat delegate and consumes its saved state.
        AppCompatDelegate appCompatDelegate = this.activity.getDelegate();
        // The view factory is installed first so the delegate can supply its widgets for layouts
        // inflated later.
        appCompatDelegate.installViewFactory();
        // Returns null when nothing was saved under this key, as on a first launch. The entry is
        // removed once it is consumed, so onCreate gets the bundle only on the first call.
        Bundle restored = this.activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        appCompatDelegate.onCreate(restored);
    }
}
