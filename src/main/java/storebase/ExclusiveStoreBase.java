package storebase;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.LegacyComposeFragment;

import com.example.compass.ui.screen.iap.exclusivestore.ExclusiveStoreFragment;
import exclusivestore.ExclusiveStoreFragmentInjector;

/**
 * Fragment base that sets up its component and injects a StoreFragment once, on first attach.
 */
/** Hilt's base of ExclusiveStoreFragment (the same as StoreFragmentBase for the exclusive store). */
public abstract class ExclusiveStoreBase extends LegacyComposeFragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;

    /**
     * volatile so that the double-checked locking in generatedComponent sees a fully built
     * instance.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean injected;

    public final Object componentLock = new Object();

    public ExclusiveStoreBase() {
        injected = false;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Before attach this returns null, unless a base context was found when the wrapper was
        // created.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads can run for one attach, and this flag makes injection happen
        // only once.
        if (!injected) {
            injected = true;
            ExclusiveStoreFragmentInjector storeFragmentInjector = (ExclusiveStoreFragmentInjector) generatedComponent();
            // This cast only succeeds when the concrete subclass is StoreFragment.
            ExclusiveStoreFragment storeFragment = (ExclusiveStoreFragment) this;
            storeFragmentInjector.injectExclusiveStoreFragment(storeFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned, so the original one is left untouched.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again to a different activity fails this check. The message says these
        // fragments must not be retained.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ExclusiveStoreFragmentInjector storeFragmentInjector = (ExclusiveStoreFragmentInjector) generatedComponent();
            ExclusiveStoreFragment storeFragment = (ExclusiveStoreFragment) this;
            storeFragmentInjector.injectExclusiveStoreFragment(storeFragment);
        }
    }
}
