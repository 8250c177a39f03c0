/*
 * Connects a Compose-based chapter quiz fragment to Hilt. It builds the fragment's component
 * lazily, wraps the host context so lookups see that component, and injects the concrete
 * ChapterQuizFragment once when it attaches. Both onAttach overloads run initContext and the same
 * one-time injection, so whichever the framework calls first does the work.
 */
package app.quiz.ui2;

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


import com.elrino.learning.fragments.chapter.ChapterQuizFragment;



import compose.content.ComposeFragment;



public abstract class BaseChapterQuizFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean parentHasContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper only once; parentHasContext records whether the fix flag is disabled for
     * the current context and is read by getContext.
     */
    public final void initContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.parentHasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Create the component manager once, guarded by double-checked locking.
        if (this.componentManager == null) {
            // The volatile field makes a manager published inside the lock visible to threads that
            // see it on the unlocked first check.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attachment unless the context fix is disabled; otherwise the wrapped
        // component context is created on demand and returned.
        if (super.getContext() == null && !this.parentHasContext) {
            return null;
        } else {
            this.initContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // The flag stops a second injection when both onAttach overloads run; the cast requires
        // the runtime instance to be a ChapterQuizFragment.
        if (!this.injected) {
            this.injected = true;
            ((ChapterQuizFragmentInjector) generatedComponent()).injectChapterQuizFragment((ChapterQuizFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Cloning the inflater with a component-aware wrapper lets views inflated by this fragment
        // resolve the same component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if the fragment was already wrapped for a different
        // activity, as happens when a retained instance is reattached.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((ChapterQuizFragmentInjector) generatedComponent()).injectChapterQuizFragment((ChapterQuizFragment) this);
        }
    }
}
