package store;

import Ld.i_2;
import Ld.k_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.LegacyComposeFragment;

import com.example.compass.ui.screen.iap.store.StoreFragment;

/**
 * Fragment base that sets up its component and injects a StoreFragment once, on first attach.
 */
public abstract class StoreFragmentBase extends LegacyComposeFragment implements Nd.b_2 {

    public k_2 contextWrapper;
    public boolean hasBaseContext;

    /**
     * volatile so that the double-checked locking in generatedComponent sees a fully built
     * instance.
     */
    public volatile i_2 componentManager;

    public boolean injected;

    public final Object componentLock = new Object();

    public StoreFragmentBase() {
        injected = false;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new k_2(context, this);
            hasBaseContext = g9.i_2.q(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new i_2(this);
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
        return wf.d_2.u(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads can run for one attach, and this flag makes injection happen
        // only once.
        if (!injected) {
            injected = true;
            StoreFragmentInjector storeFragmentInjector = (StoreFragmentInjector) generatedComponent();
            // This cast only succeeds when the concrete subclass is StoreFragment.
            StoreFragment storeFragment = (StoreFragment) this;
            storeFragmentInjector.injectStoreFragment(storeFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned, so the original one is left untouched.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        k_2 contextWrapper = this.contextWrapper;
        // Attaching again to a different activity fails this check. The message says these
        // fragments must not be retained.
        boolean sameActivity = contextWrapper == null || i_2.b(contextWrapper) == activity;
        J0.c_2.n(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            StoreFragmentInjector storeFragmentInjector = (StoreFragmentInjector) generatedComponent();
            StoreFragment storeFragment = (StoreFragment) this;
            storeFragmentInjector.injectStoreFragment(storeFragment);
        }
    }
}
