/*
 * Gives a Compose fragment Hilt injection: it builds one FragmentComponentManager on first use,
 * wraps the host context with FragmentComponentManager.createContextWrapper, and injects the
 * fragment once on attach. Both onAttach overloads share the injected flag, so whichever runs
 * first does the injection. Subclasses must be CourseStudyFragment, because the injection casts
 * this to that type.
 */
package app.courses2;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.elrino.learning.fragments.coursestudy.CourseStudyFragment;

import compose.content.ComposeFragment;

public abstract class HiltFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, which getContext
     * reads.
     */
    public boolean contextInitialized;
    public boolean injected = false;

    public final void ensureContextInitialized() {
        // Runs only while no wrapper exists, and needs super.getContext() to be non-null, so it is
        // called after super.onAttach.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so concurrent first calls create a
        // single manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when not attached unless the fix-disabled flag is set, in which case the
        // wrapper made on attach is returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        this.ensureContextInitialized();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextInitialized();
        if (!injected) {
            this.injected = true;
            ((CourseStudyFragmentInjector) this.generatedComponent()).injectCourseStudyFragment((CourseStudyFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach is accepted only for the activity behind the existing wrapper.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContextInitialized();
        if (!injected) {
            this.injected = true;
            ((CourseStudyFragmentInjector) this.generatedComponent()).injectCourseStudyFragment((CourseStudyFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views it inflates receive that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
