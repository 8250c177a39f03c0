/*
 * Declares the app's Hilt component tree as one abstract nested class per scope, with SingletonC
 * built through DaggerCompassApplication_HiltComponents_SingletonC in Hilt_CompassApplication.
 * Control runs down from SingletonC: retainedComponentBuilder yields ActivityRetainedC, its
 * activityComponentBuilder yields ActivityC, that yields FragmentC, and FragmentC yields
 * ViewWithFragmentC. ActivityC also supplies the ViewC and ViewModelC builders, and SingletonC
 * supplies ServiceC. Each child builder must receive its Android object before build() is called.
 * The inject methods on ActivityC and FragmentC are how the listed activities and fragments get
 * their fields.
 */
package com.example.compass.utility;

import app.quiz.ui2.ChapterQuizFragmentInjector;
import checkin.CheckInFragmentInjector;
import compassdesign.CompassDesignFragmentInjector;
import courselist.ListCourseFragmentInjector;
import app.courses2.CourseStudyFragmentInjector;
import exclusivestore.ExclusiveStoreFragmentInjector;
import hajj.HajjActivityComponent;
import learning.LearningActivityComponent;
import app.learning.ui.LessonContentInjector;
import app.learning.ui.QuizFragmentInjector;
import app.ui.listeners.MainActivityComponent;
import app.onboard.OnboardSurveyFragmentInjector;
import settings.PrayerMethodsSettingsInjector;
import settings.PrayerTimeAlertSettingsInjector;
import settings.SettingsFragmentInjector;
import splash.SplashFragmentInjector;
import store.StoreFragmentInjector;

import com.elrino.learning.activities.LearningActivity;
import com.elrino.learning.fragments.chapter.ChapterQuizFragment;
import com.elrino.learning.fragments.courselist.ListCourseFragment;
import com.elrino.learning.fragments.coursestudy.CourseStudyFragment;
import com.elrino.learning.fragments.lesson.LessonContentFragment;
import com.elrino.learning.fragments.lesson.LessonQuizFragment;
import com.example.compass.activities.MainActivity;
import com.example.compass.activities.hajj.HajjActivity;
import com.example.compass.ui.screen.checkin.CheckInFragment;
import com.example.compass.ui.screen.compass.compassdesign.CompassDesignFragment;
import com.example.compass.ui.screen.iap.exclusivestore.ExclusiveStoreFragment;
import com.example.compass.ui.screen.iap.store.StoreFragment;
import com.example.compass.ui.screen.onboard.OnboardSurveyFragment;
import com.example.compass.ui.screen.settings.PrayerMethodsSettingsFragment;
import com.example.compass.ui.screen.settings.PrayerTimeAlertSettingsFragment;
import com.example.compass.ui.screen.settings.SettingsFragment;
import com.example.compass.ui.screen.splash.SplashFragment;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

public final class CompassApplication_HiltComponents {
  /**
   * The private constructor means the outer class only groups the nested types and is never
   * instantiated.
   */
  private CompassApplication_HiltComponents() {
  }

  /**
   * Each of these seven interfaces binds a concrete nested Builder to Hilt's generic builder type.
   * That lets Hilt's managers ask for, say, a FragmentComponentBuilder without knowing about
   * FragmentC.Builder.
   */
  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Component for views created inside a fragment, reached from
   * FragmentC.viewWithFragmentComponentBuilder. Its builder needs the View before build().
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponentBuilder view(View view);

      ViewWithFragmentComponent build();
    }
  }

  /**
   * Fragment-scoped component. Each injector interface in the implements list contributes one
   * inject method below. A fragment whose injector interface is not listed here has no inject
   * method on this component.
   */
  public abstract static class FragmentC implements ChapterQuizFragmentInjector, ListCourseFragmentInjector, CourseStudyFragmentInjector, LessonContentInjector, QuizFragmentInjector, CheckInFragmentInjector, CompassDesignFragmentInjector, ExclusiveStoreFragmentInjector, StoreFragmentInjector, OnboardSurveyFragmentInjector, PrayerMethodsSettingsInjector, PrayerTimeAlertSettingsInjector, SettingsFragmentInjector, SplashFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    /**
     * Supplies the factory that DefaultViewModelFactories uses to create ViewModels for a
     * fragment.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract void injectChapterQuizFragment(ChapterQuizFragment chapterQuizFragment);

    @Override
    public abstract void injectCheckInFragment(CheckInFragment checkInFragment);

    @Override
    public abstract void injectCompassDesignFragment(CompassDesignFragment compassDesignFragment);

    @Override
    public abstract void injectCourseStudyFragment(CourseStudyFragment courseStudyFragment);

    @Override
    public abstract void injectExclusiveStoreFragment(ExclusiveStoreFragment exclusiveStoreFragment);

    @Override
    public abstract void injectLessonContentFragment(LessonContentFragment lessonContentFragment);

    @Override
    public abstract void injectLessonQuizFragment(LessonQuizFragment lessonQuizFragment);

    @Override
    public abstract void injectListCourseFragment(ListCourseFragment listCourseFragment);

    @Override
    public abstract void injectOnboardSurveyFragment(OnboardSurveyFragment onboardSurveyFragment);

    @Override
    public abstract void injectPrayerMethodsSettingsFragment(
        PrayerMethodsSettingsFragment prayerMethodsSettingsFragment);

    @Override
    public abstract void injectPrayerTimeAlertSettingsFragment(
        PrayerTimeAlertSettingsFragment prayerTimeAlertSettingsFragment);

    @Override
    public abstract void injectSettingsFragment(SettingsFragment settingsFragment);

    @Override
    public abstract void injectSplashFragment(SplashFragment splashFragment);

    @Override
    public abstract void injectStoreFragment(StoreFragment storeFragment);

    /**
     * Opens the child component for views that belong to this fragment.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * The fragment passed to fragment() becomes the instance this component is bound to, and
     * build() must come after it.
     */
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponentBuilder fragment(Fragment fragment);

      @Override
      FragmentComponent build();
    }
  }

  /**
   * Component for plain views, opened from ActivityC.viewComponentBuilder. Its builder needs the
   * View before build().
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponentBuilder view(View view);

      ViewComponent build();
    }
  }

  /**
   * ViewModel-scoped component. HiltViewModelFactory reads its two raw maps, one for assisted and
   * one for plain construction, to create ViewModels.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * Each ViewModel component takes the SavedStateHandle and ViewModelLifecycle of the ViewModel
     * being created, so both must be set before build().
     */
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

      @Override
      ViewModelComponent build();
    }
  }

  /**
   * Activity-scoped component for LearningActivity, MainActivity and HajjActivity, one inject
   * method each. FragmentComponentManager uses it as the entry point to get a
   * FragmentComponentBuilder. It also provides the ViewModel builder and keys for activity-level
   * ViewModel creation.
   */
  public abstract static class ActivityC implements LearningActivityComponent, MainActivityComponent, HajjActivityComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * Holds the keys of the ViewModels that Hilt provides, which the activity-level factory checks
     * when a ViewModel is requested.
     */
    @Override
    public abstract Map getViewModelKeys();

    @Override
    public abstract void injectHajjActivity(HajjActivity hajjActivity);

    @Override
    public abstract void injectLearningActivity(LearningActivity learningActivity);

    @Override
    public abstract void injectMainActivity(MainActivity mainActivity);

    public abstract ViewComponentBuilder viewComponentBuilder();

    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Component that outlives an activity's configuration changes. ActivityComponentManager reaches
   * activityComponentBuilder through it, and getActivityRetainedLifecycle exposes that lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * The activity's SavedStateHandleHolder must be given to this builder before build().
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(
          SavedStateHandleHolder savedStateHandleHolder);

      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * Service-scoped component opened from SingletonC.serviceComponentBuilder. Its builder needs the
   * Service before build().
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponentBuilder service(Service service);

      ServiceComponent build();
    }
  }

  /**
   * Root component for the application. Because it implements
   * CompassApplication_GeneratedInjector, Hilt_CompassApplication casts to it when injecting the
   * app. It also hands out the retained-activity and service builders.
   */
  public abstract static class SingletonC implements CompassApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentGetContextFix reads this set to decide whether its fragment getContext fix is turned
     * off.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }
}
