/*
 * Sets up Hilt injection for the lesson quiz fragment by lazily building a fragment component and
 * a context wrapper tied to it, then injecting the fragment once when it attaches. Context
 * lookups, inflated layouts and default view model factories are served through that wrapper or
 * component, so dependencies resolve from this fragment's scope. Both onAttach overloads run
 * ensureContext and share one injected flag, so only the first of them injects. The activity
 * overload also checks that a repeat attach targets the same activity.
 */
package app.learning.ui;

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

import compose.content.ComposeFragment;


import com.elrino.learning.fragments.lesson.LessonQuizFragment;





/**
 * Hilt base for LessonQuizFragment: wraps the fragment context and injects the fragment on attach.
 */
public abstract class HiltLessonQuizFragment extends ComposeFragment implements GeneratedComponentManager {
   /**
    * Built when first needed from the base context and kept from then on; both getContext and the
    * attach check read it.
    */
   public ContextWrapper lessonContext;
   /**
    * Read from the base context when the wrapper is built; if true, getContext keeps returning the
    * wrapper after detach.
    */
   public boolean getContextFixDisabled;
   /**
    * Read outside the lock, so it must be volatile for the double-checked creation in
    * generatedComponent to hold across threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object contextLock = new Object();
   public boolean injected = false;

   public final void ensureContext() {
      if (this.lessonContext == null) {
         this.lessonContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.contextLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.getContextFixDisabled) {
         return null;
      } else {
         this.ensureContext();
         return this.lessonContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      if (!this.injected) {
         this.injected = true;
         ((QuizFragmentInjector) this.generatedComponent()).injectLessonQuizFragment((LessonQuizFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater into a wrapper so that the views it inflates see this fragment's Hilt
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextValue = this.lessonContext;
      Preconditions.checkState(contextValue == null || FragmentComponentManager.findActivity(contextValue) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      if (!this.injected) {
         this.injected = true;
         ((QuizFragmentInjector) this.generatedComponent()).injectLessonQuizFragment((LessonQuizFragment) this);
      }
   }
}
