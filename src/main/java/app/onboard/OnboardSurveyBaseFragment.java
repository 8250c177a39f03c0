/*
 * Hilt base for the survey fragment. It wraps the fragment's context for component lookup, creates
 * the component manager lazily, and injects the concrete OnboardSurveyFragment on first attach.
 * Both onAttach overloads run the same steps in the same order: wrap the context, then inject if
 * not yet done. The injected flag limits injection to once per instance. getContext and
 * onGetLayoutInflater hand out wrapped contexts so that lookups and inflated views resolve through
 * the component.
 */
package app.onboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.LegacyComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.example.compass.ui.screen.onboard.OnboardSurveyFragment;

public abstract class OnboardSurveyBaseFragment extends LegacyComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Set to true before the inject call, so a second onAttach never injects again, even if the
     * first injection threw.
     */
    public boolean injected = false;
    /**
     * Volatile together with the lock below gives double-checked creation, so only one manager is
     * built even if threads race.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    /**
     * Holds the Hilt flag, read once when the wrapper is created. getContext uses it to decide
     * whether to return null while the fragment is detached.
     */
    public boolean componentContextReady;

    public final void initializeComponentContext() {
        // The wrapper is created only once. Later calls reuse it even if the base context has
        // changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null base context with the flag false returns null instead of exposing a wrapper built
        // around an earlier context.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models requested through this fragment can receive Hilt
        // bindings.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if ((!this.injected)) {
            this.injected = true;
            ((OnboardSurveyFragmentInjector) generatedComponent()).injectOnboardSurveyFragment((OnboardSurveyFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a wrapper around itself, so views inflated from it see the
        // component-aware context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is true on first attach, when no wrapper exists yet, or when the wrapper's activity
        // is the one now passed in.
        boolean sameActivity = componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity;
        // A false check throws with this message. This stops a retained fragment from being
        // attached to a second activity.
        Preconditions.checkState(
            sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if ((!injected)) {
            injected = true;
            ((OnboardSurveyFragmentInjector) generatedComponent()).injectOnboardSurveyFragment((OnboardSurveyFragment) this);
        }
    }
}
