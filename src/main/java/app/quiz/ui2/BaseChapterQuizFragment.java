package app.quiz.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import check.Checks;

import com.elrino.learning.fragments.chapter.ChapterQuizFragment;

import compat.ContextFix;

import component.ComponentHolder;

import compose.content.ComposeFragment;

import inject.ComponentManager;
import inject.FragmentContext;

import viewmodel.ViewModelFactories;

/**
 * Hilt fragment base. The context is wrapped once, and injection happens at most once, from
 * whichever onAttach runs first.
 */
public abstract class BaseChapterQuizFragment extends ComposeFragment implements ComponentHolder {
    public FragmentContext componentContext;
    public boolean parentHasContext;
    /**
     * volatile is needed for the double-checked creation below: another thread must not see a
     * half-built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper only once. parentHasContext is taken from the context at that moment and
     * never refreshed.
     */
    public final void initContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContext(context, this);
            this.parentHasContext = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Create the component manager once, guarded by double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless the context check set parentHasContext.
        // Otherwise it always returns the same wrapper.
        if (super.getContext() == null && !this.parentHasContext) {
            return null;
        } else {
            this.initContext();
            return this.componentContext;
        }
    }

    @Override
    public final q0_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // The flag is set before injecting, so the second onAttach overload, or a re-entrant call,
        // does not inject twice.
        if (!this.injected) {
            this.injected = true;
            ((ChapterQuizFragmentInjector) generatedComponent()).injectChapterQuizFragment((ChapterQuizFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the fragment's wrapped context and not the bare activity.
        return inflater.cloneInContext(new FragmentContext(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContext componentContext = this.componentContext;
        // If a wrapper exists already, it must belong to this activity. A retained fragment
        // reattached to a new activity fails here.
        Checks.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((ChapterQuizFragmentInjector) generatedComponent()).injectChapterQuizFragment((ChapterQuizFragment) this);
        }
    }
}
