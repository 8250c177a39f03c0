package app.learning.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import compose.content.ComposeFragment;

import checks.Checks;

import com.elrino.learning.fragments.lesson.LessonQuizFragment;

import component.ComponentHolder;

import contextfix.GetContextFix;

import hilt.FragmentComponents;
import hilt.HiltContextWrapper;

import viewmodel.ViewModelFactories;

/**
 * Hilt base for LessonQuizFragment: wraps the fragment context and injects the fragment on attach.
 */
public abstract class HiltLessonQuizFragment extends ComposeFragment implements ComponentHolder {
   public HiltContextWrapper lessonContext;
   public boolean getContextFixDisabled;
   public volatile FragmentComponents componentManager;
   /**
    * Guards only the lazy creation of componentManager, not lessonContext or injected.
    */
   public final Object contextLock = new Object();
   public boolean injected = false;

   /**
    * Creates the wrapper at most once; the fix flag is read at that same moment and never
    * refreshed.
    */
   public final void ensureContext() {
      if (this.lessonContext == null) {
         this.lessonContext = new HiltContextWrapper(super.getContext(), this);
         this.getContextFixDisabled = GetContextFix.isDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked lazy init: the volatile field plus the lock yield one FragmentComponents
      // even under concurrent first calls.
      if (this.componentManager == null) {
         synchronized(this.contextLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponents(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With no host context this returns null unless the fix is disabled; getContextFixDisabled
      // stays false until ensureContext first runs.
      if (super.getContext() == null && !this.getContextFixDisabled) {
         return null;
      } else {
         this.ensureContext();
         return this.lessonContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      // Both onAttach overloads inject, and the flag keeps it to one call; the cast requires the
      // subclass to be LessonQuizFragment.
      if (!this.injected) {
         this.injected = true;
         ((QuizFragmentInjector) this.generatedComponent()).injectLessonQuizFragment((LessonQuizFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // A fresh wrapper on every call, so inflated views resolve the component through this
      // fragment.
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper contextValue = this.lessonContext;
      // Attaching again to a different activity fails this check.
      Checks.checkState(contextValue == null || FragmentComponents.activityOf(contextValue) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      if (!this.injected) {
         this.injected = true;
         ((QuizFragmentInjector) this.generatedComponent()).injectLessonQuizFragment((LessonQuizFragment) this);
      }
   }
}
