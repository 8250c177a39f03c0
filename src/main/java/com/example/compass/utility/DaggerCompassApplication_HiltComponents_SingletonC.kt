/*
 * Wires the app's object graph for Hilt by hand-built components that mirror the Android
 * lifecycle: an application-wide component, then retained, activity, fragment and view scopes,
 * plus separate ViewModel and service components. Each component keeps references to its
 * ancestors, and its builders refuse to build until their one or two required runtime objects are
 * set. Application-wide objects, namely the remote config store and repository, the fasting and
 * learning Room databases and the fasting repository, are created lazily through id-switched
 * providers and cached once per application component. ViewModels are created fresh on every
 * request, and they are looked up through class-name-keyed maps that two methods must keep in
 * step.
 */
package com.example.compass.utility

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import calendar.CalendarViewModel
import checkin.CheckInViewModel
import com.elrino.learning.activities.LearningActivity
import com.elrino.learning.database.LearningDatabase
import com.elrino.learning.fragments.chapter.ChapterQuizFragment
import com.elrino.learning.fragments.courselist.ListCourseFragment
import com.elrino.learning.fragments.coursestudy.CourseStudyFragment
import com.elrino.learning.fragments.lesson.LessonContentFragment
import com.elrino.learning.fragments.lesson.LessonQuizFragment
import com.example.compass.activities.MainActivity
import com.example.compass.activities.hajj.HajjActivity
import com.example.compass.data.database.FastingDatabase
import com.example.compass.ui.screen.checkin.CheckInFragment
import com.example.compass.ui.screen.compass.compassdesign.CompassDesignFragment
import com.example.compass.ui.screen.iap.exclusivestore.ExclusiveStoreFragment
import com.example.compass.ui.screen.iap.store.StoreFragment
import com.example.compass.ui.screen.onboard.OnboardSurveyFragment
import com.example.compass.ui.screen.settings.PrayerMethodsSettingsFragment
import com.example.compass.ui.screen.settings.PrayerTimeAlertSettingsFragment
import com.example.compass.ui.screen.settings.SettingsFragment
import com.example.compass.ui.screen.splash.SplashFragment
import app.compass.handlers.CompassViewModel
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dao.CourseLessonDao
import kotlinx.coroutines.Dispatchers
import fasting.FastingRepositoryImpl
import javax.inject.Provider as InstanceProvider
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import learningviewmodels.ChapterQuizViewModel
import learningviewmodels.ContentViewModel
import app.learning.CourseViewModel
import learningviewmodels.LessonQuizViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import localdata.RoomDataSource
import dagger.internal.MapBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.onboard.OnboardingViewModel as OnboardViewModel
import androidx.room.Room
import androidx.room.RoomDatabase
import dagger.internal.Preconditions
import app.remoteconfig.ConfigStore
import app.remoteconfig.RemoteConfigRepository
import remotedata.FireStoreDataSource
import repositories.ContentRepositoryImpl
import app.learning.sync.CourseRepositoryImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import remotedata.CloudFileDataSource

/**
 * The private constructor means the graph is entered only through the companion's builder(), which
 * yields an application component that then hands out builders for every narrower scope.
 */
class DaggerCompassApplication_HiltComponents_SingletonC private constructor() {
  /**
   * Each Builder holds one ApplicationContextModule. That module is the only source of the Context
   * that every database and config provider below reads.
   */
  class Builder() {
    /**
     * Stays null until applicationContextModule() is called, and build() rejects that null state.
     */
    private var applicationContextModule: ApplicationContextModule? = null

    fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
      this.applicationContextModule = applicationContextModule
      return this
    }

    /**
     * Throws IllegalStateException naming ApplicationContextModule when no module was given. Each
     * successful call creates a new SingletonCImpl, so two calls give two separate sets of cached
     * singletons.
     */
    fun build(): CompassApplication_HiltComponents.SingletonC {
      checkNotNull(applicationContextModule) { ApplicationContextModule::class.java.canonicalName + " must be set" }
      return SingletonCImpl(applicationContextModule!!)
    }
  }

  /**
   * Builds one retained component for an activity. It needs the SavedStateHandleHolder before
   * build() and shares the single application component it was created from.
   */
  class ActivityRetainedCBuilder(
    private val singletonCImpl: SingletonCImpl
  ) : CompassApplication_HiltComponents.ActivityRetainedC.Builder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
        ActivityRetainedCBuilder {
      this.savedStateHandleHolder = savedStateHandleHolder
      return this
    }

    /**
     * A missing holder fails here with IllegalStateException rather than later inside the retained
     * component.
     */
    override fun build(): CompassApplication_HiltComponents.ActivityRetainedC {
      checkNotNull(savedStateHandleHolder) { SavedStateHandleHolder::class.java.canonicalName + " must be set" }
      return ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder!!)
    }
  }

  /**
   * Builds a ViewModel component under a given retained component. Both the SavedStateHandle and
   * the ViewModelLifecycle must be set before build().
   */
  class ViewModelCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl
  ) : CompassApplication_HiltComponents.ViewModelC.Builder {
    private var savedStateHandle: SavedStateHandle? = null

    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(savedStateHandle: SavedStateHandle): ViewModelCBuilder {
      this.savedStateHandle = savedStateHandle
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    /**
     * The checks run in order, so when both values are missing the error names SavedStateHandle
     * first.
     */
    override fun build(): CompassApplication_HiltComponents.ViewModelC {
      checkNotNull(savedStateHandle) { SavedStateHandle::class.java.canonicalName + " must be set" }
      checkNotNull(viewModelLifecycle) { ViewModelLifecycle::class.java.canonicalName + " must be set" }
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!,
          viewModelLifecycle!!)
    }
  }

  /**
   * Builds a service component. Its only input is the Service, and its only parent is the
   * application component.
   */
  class ServiceCBuilder(
    private val singletonCImpl: SingletonCImpl
  ) : CompassApplication_HiltComponents.ServiceC.Builder {
    private var service: Service? = null

    override fun service(service: Service): ServiceCBuilder {
      this.service = service
      return this
    }

    override fun build(): CompassApplication_HiltComponents.ServiceC {
      checkNotNull(service) { Service::class.java.canonicalName + " must be set" }
      return ServiceCImpl(singletonCImpl, service!!)
    }
  }

  /**
   * Builds a view component nested under a fragment. It carries all four ancestor components so
   * the result can reach each of them.
   */
  class ViewWithFragmentCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl
  ) : CompassApplication_HiltComponents.ViewWithFragmentC.Builder {
    private var view: View? = null

    override fun view(view: View): ViewWithFragmentCBuilder {
      this.view = view
      return this
    }

    override fun build(): CompassApplication_HiltComponents.ViewWithFragmentC {
      checkNotNull(view) { View::class.java.canonicalName + " must be set" }
      return ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl,
          fragmentCImpl, view!!)
    }
  }

  /**
   * Builds a fragment component under a given activity component and needs the Fragment before
   * build().
   */
  class FragmentCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl
  ) : CompassApplication_HiltComponents.FragmentC.Builder {
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentCBuilder {
      this.fragment = fragment
      return this
    }

    override fun build(): CompassApplication_HiltComponents.FragmentC {
      checkNotNull(fragment) { Fragment::class.java.canonicalName + " must be set" }
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment!!)
    }
  }

  /**
   * Builds a view component directly under an activity, without a fragment in between. It needs
   * the View before build().
   */
  class ViewCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl
  ) : CompassApplication_HiltComponents.ViewC.Builder {
    private var view: View? = null

    override fun view(view: View): ViewCBuilder {
      this.view = view
      return this
    }

    override fun build(): CompassApplication_HiltComponents.ViewC {
      checkNotNull(view) { View::class.java.canonicalName + " must be set" }
      return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view!!)
    }
  }

  /**
   * Builds an activity component under a retained component and needs the Activity before build().
   */
  class ActivityCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl
  ) : CompassApplication_HiltComponents.ActivityC.Builder {
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityCBuilder {
      this.activity = activity
      return this
    }

    override fun build(): CompassApplication_HiltComponents.ActivityC {
      checkNotNull(activity) { Activity::class.java.canonicalName + " must be set" }
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
    }
  }

  /**
   * The application-wide component. It owns six lazily built, cached providers and is the root
   * every other component points back to.
   */
  class SingletonCImpl(
    private val applicationContextModule: ApplicationContextModule
  ) : CompassApplication_HiltComponents.SingletonC() {
    /**
     * Property initializers and init blocks run in declaration order, so this self reference is
     * set before the init block calls initialize(). Moving init above this line would pass null
     * into every SwitchingProvider.
     */
    private val singletonCImpl: SingletonCImpl = this

    /**
     * Each provider slot is lateinit and is assigned only in initialize(). Reading a slot before
     * the constructor finishes would throw UninitializedPropertyAccessException.
     */
    private lateinit var remoteConfigDatastoreProvider: Provider<Any>

    private lateinit var remoteConfigRepositoryProvider: Provider<Any>

    /**
     * Declared internal rather than private because the ViewModel providers read this slot and the
     * fasting repository slot directly.
     */
    internal lateinit var provideApplicationProvider: Provider<Any>

    private lateinit var provideQuoteDatabaseProvider: Provider<Any>

    internal lateinit var fastingRepositoryProvider: Provider<Any>

    private lateinit var provideDatabaseProvider: Provider<Any>

    /**
     * Runs during construction, so all provider slots are filled before the component is returned
     * from build().
     */
    init {
      initialize(applicationContextModule)
    }

    /**
     * This method is not cached. Every call gets the shared LearningDatabase from provider slot 5
     * and asks it for its DAO, then throws NullPointerException if Room returned null.
     */
    internal fun courseLessonDao(): CourseLessonDao {
      val database: LearningDatabase = provideDatabaseProvider.get() as LearningDatabase
      val courseLessonDao: CourseLessonDao = database.courseLessonDao()
      Preconditions.checkNotNull(courseLessonDao)
      return courseLessonDao
    }

    /**
     * Each slot wraps a SwitchingProvider in DoubleCheck, so the object for an id is built on the
     * first get() and reused afterwards. Assignment order does not matter because nothing is built
     * here. For example, the first get() on the repository slot runs id 0, which calls get() on
     * the datastore slot and so builds the ConfigStore through id 1. Later calls on either slot
     * return the same cached instances.
     */
    private fun initialize(applicationContextModule: ApplicationContextModule) {
      this.remoteConfigDatastoreProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl,
          1))
      this.remoteConfigRepositoryProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl,
          0))
      this.provideApplicationProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl,
          2))
      this.provideQuoteDatabaseProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl,
          4))
      this.fastingRepositoryProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl,
          3))
      this.provideDatabaseProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl,
          5))
    }

    /**
     * Hilt calls this with the application instance, and the work is done in the private helper.
     */
    override fun injectCompassApplication(application: CompassApplication) {
      injectCompassApplication2(application)
    }

    /**
     * Returns an empty set, so no value is supplied for this Hilt option and Hilt's default
     * applies.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
      return emptySet()
    }

    /**
     * Each call returns a fresh builder, and every retained component built from it shares this
     * application component's cached singletons.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        ServiceCBuilder(singletonCImpl)

    /**
     * Sets the application's remote config repository from the cached provider, so the application
     * and every other consumer receive the same RemoteConfigRepository instance.
     */
    private fun injectCompassApplication2(instance: CompassApplication): CompassApplication {
      CompassApplication_MembersInjector.injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get() as RemoteConfigRepository
          )
      return instance
    }

    /**
     * One class stands in for many factories. The id chosen in initialize() selects which object
     * get() builds, and an unknown id throws AssertionError.
     */
    class SwitchingProvider<T>(
      private val singletonCImpl: SingletonCImpl,
      private val id: Int
    ) : Provider<T> {
      /**
       * The results are unchecked casts to T. A wrong id-to-slot pairing would show up only as a
       * ClassCastException at the consumer.
       */
      override fun `get`(): T {
        return when (id) {
          // Builds the repository on top of the config store that id 1 creates and that the
          // datastore slot caches.
          0 -> {
            val remoteConfigDatastore: ConfigStore = singletonCImpl.remoteConfigDatastoreProvider.get() as ConfigStore
            RemoteConfigRepository(remoteConfigDatastore) as T
          }

          // Takes the Context from the application module and fails with NullPointerException if
          // it is null, then builds the config store around it.
          1 -> {
            val companion = ConfigStore.Companion
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNull(context)
            ConfigStore(context) as T
          }

          // Returns the module's Context as is. The ViewModel providers cast it to
          // CompassApplication, so the module must have been created with that application.
          2 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNull(context)
            context as T
          }

          // Builds the fasting repository around the FastingDatabase cached in the slot for id 4.
          3 -> {
            val database: FastingDatabase = singletonCImpl.provideQuoteDatabaseProvider.get() as FastingDatabase
            FastingRepositoryImpl(database) as T
          }

          // Opens the Room database file named "FastingDatabase" with the application module's
          // Context.
          4 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNull(context)
            val builder = Room.databaseBuilder(context, FastingDatabase::class.java, "FastingDatabase")
            // TRUNCATE keeps SQLite's rollback-journal mode and empties the journal after each
            // transaction, rather than using write-ahead logging.
            val journalMode = RoomDatabase.JournalMode.TRUNCATE
            builder.setJournalMode(journalMode)
            // When the stored schema version has no migration path, Room rebuilds the database and
            // its existing rows are lost.
            builder.fallbackToDestructiveMigration(true)
            builder.build() as T
          }

          // Builds the learning database and also records it in a static field on
          // LearningDatabase.
          5 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNull(context)
            val lock = LearningDatabase.Companion
            // Reuses any instance already stored in the static field. Only when that field is null
            // is a new database built.
            var database = LearningDatabase.instance
            // Builds the shared learning database on first use
            if (database == null) {
              // Building and storing the instance happen while the lock is held on
              // LearningDatabase's companion object.
              synchronized(lock) {
                // The application Context is used so the database holds no reference to a
                // shorter-lived Context.
                val applicationContext = context.applicationContext
                val builder = Room.databaseBuilder(applicationContext,
                    LearningDatabase::class.java, "database-learning")
                builder.fallbackToDestructiveMigration(true)
                database = builder.build() as LearningDatabase
                LearningDatabase.instance = database
              }
            }
            // Returns the instance that was built or reused. The DoubleCheck around this slot then
            // caches it for this component.
            database as T
          }

          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * The activity-retained component. It survives configuration changes and is the parent of both
   * activity and ViewModel components.
   */
  class ActivityRetainedCImpl(
    private val singletonCImpl: SingletonCImpl,
    savedStateHandleHolder: SavedStateHandleHolder
  ) : CompassApplication_HiltComponents.ActivityRetainedC() {
    /**
     * Declared before init for the same reason as in SingletonCImpl: initialize() passes this
     * reference into the provider.
     */
    private val activityRetainedCImpl: ActivityRetainedCImpl = this

    private lateinit var provideActivityRetainedLifecycleProvider: Provider<Any>

    init {
      initialize(savedStateHandleHolder)
    }

    /**
     * Wraps id 0 in DoubleCheck, so each retained component has exactly one lifecycle object.
     */
    private fun initialize(savedStateHandleHolder: SavedStateHandleHolder) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl,
          activityRetainedCImpl, 0))
    }

    /**
     * Every call returns that same cached RetainedLifecycleImpl for this retained component.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        provideActivityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle

    /**
     * Each activity component built from this builder shares this retained component and its
     * lifecycle.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * Has only one case: id 0 creates the retained lifecycle, and any other id throws
     * AssertionError.
     */
    class SwitchingProvider<T>(
      private val singletonCImpl: SingletonCImpl,
      private val activityRetainedCImpl: ActivityRetainedCImpl,
      private val id: Int
    ) : Provider<T> {
      override fun `get`(): T {
        return when (id) {
          0 -> RetainedLifecycleImpl() as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * The ViewModel component. A new one is built for each ViewModel request through the factory set
   * up by ActivityCImpl.
   */
  class ViewModelCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    savedStateHandle: SavedStateHandle,
    viewModelLifecycle: ViewModelLifecycle
  ) : CompassApplication_HiltComponents.ViewModelC() {
    private val viewModelCImpl: ViewModelCImpl = this

    /**
     * These providers are not wrapped in DoubleCheck, so each get() constructs a new ViewModel.
     */
    private lateinit var calendarViewModelProvider: Provider<CalendarViewModel>

    private lateinit var chapterQuizViewModelProvider: Provider<ChapterQuizViewModel>

    private lateinit var checkInViewModelProvider: Provider<CheckInViewModel>

    private lateinit var compassViewModelProvider: Provider<CompassViewModel>

    private lateinit var contentViewModelProvider: Provider<ContentViewModel>

    private lateinit var courseViewModelProvider: Provider<CourseViewModel>

    private lateinit var lessonQuizViewModelProvider: Provider<LessonQuizViewModel>

    private lateinit var onboardViewModelProvider: Provider<OnboardViewModel>

    init {
      initialize(savedStateHandle, viewModelLifecycle)
    }

    /**
     * Builds a new repository on each call from a Firestore data source and a Room data source.
     */
    private fun courseRepositoryImpl(): CourseRepositoryImpl =
        CourseRepositoryImpl(fireStoreDataSource(), roomDataSource())

    /**
     * The data source is given Dispatchers.IO, so any work it dispatches runs on the IO pool.
     */
    private fun fireStoreDataSource(): FireStoreDataSource {
      val defaultDispatcher = Dispatchers.Default
      val ioDispatcher = Dispatchers.IO
      Preconditions.checkNotNull(ioDispatcher)
      return FireStoreDataSource(ioDispatcher)
    }

    /**
     * Each call creates a new CloudFileDataSource and RoomDataSource. Three ViewModels use this,
     * and each gets its own repository.
     */
    private fun contentRepositoryImpl(): ContentRepositoryImpl =
        ContentRepositoryImpl(CloudFileDataSource(), roomDataSource())

    /**
     * The DAO comes from the shared learning database in the application component, so every
     * RoomDataSource works on the same Room instance even though each one is new.
     */
    private fun roomDataSource(): RoomDataSource {
      val courseLessonDao: CourseLessonDao = singletonCImpl.courseLessonDao()
      val defaultDispatcher = Dispatchers.Default
      val ioDispatcher = Dispatchers.IO
      Preconditions.checkNotNull(ioDispatcher)
      return RoomDataSource(courseLessonDao, ioDispatcher)
    }

    /**
     * The ids here must match the branches in this class's SwitchingProvider. For example, id 5 is
     * the course provider and builds CourseViewModel from courseRepositoryImpl().
     */
    private fun initialize(savedStateHandle: SavedStateHandle,
        viewModelLifecycle: ViewModelLifecycle) {
      this.calendarViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0)
      this.chapterQuizViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1)
      this.checkInViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2)
      this.compassViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3)
      this.contentViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4)
      this.courseViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5)
      this.lessonQuizViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6)
      this.onboardViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7)
    }

    /**
     * Maps each ViewModel class to its provider. The keys are stored as class-name strings, and
     * LazyClassKeyMap matches lookups by Class against those names.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, InstanceProvider<ViewModel>> {
      // The capacity of 8 equals the number of entries added below. Adding a ViewModel means
      // adding an entry here, a key in ActivityCImpl's getViewModelKeys(), and a new
      // SwitchingProvider id.
      val builder = MapBuilder.newMapBuilder<String, Any>(8)
      builder.put(LazyClassKeyProvider.com_example_compass_viewmodels_CalendarViewModel, calendarViewModelProvider)
      builder.put(LazyClassKeyProvider.com_elrino_learning_viewmodels_ChapterQuizViewModel, chapterQuizViewModelProvider)
      builder.put(LazyClassKeyProvider.com_example_compass_ui_screen_checkin_CheckInViewModel, checkInViewModelProvider)
      builder.put(LazyClassKeyProvider.com_example_compass_ui_screen_compass_CompassViewModel, compassViewModelProvider)
      builder.put(LazyClassKeyProvider.com_elrino_learning_viewmodels_ContentViewModel, contentViewModelProvider)
      builder.put(LazyClassKeyProvider.com_elrino_learning_viewmodels_CourseViewModel, courseViewModelProvider)
      builder.put(LazyClassKeyProvider.com_elrino_learning_viewmodels_LessonQuizViewModel, lessonQuizViewModelProvider)
      builder.put(LazyClassKeyProvider.com_example_compass_ui_screen_onboard_OnboardViewModel, onboardViewModelProvider)
      val providers = builder.build()
      // The unchecked cast presents the name-keyed map under the Class-keyed type that Hilt's
      // factory expects.
      return LazyClassKeyMap.of(providers) as Map<Class<*>, InstanceProvider<ViewModel>>
    }

    /**
     * No ViewModel here uses assisted injection, so the assisted map is always empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> =
        emptyMap()

    /**
     * Builds ViewModels by id. It reaches application singletons through singletonCImpl and
     * per-request repositories through viewModelCImpl.
     */
    class SwitchingProvider<T>(
      private val singletonCImpl: SingletonCImpl,
      private val activityRetainedCImpl: ActivityRetainedCImpl,
      private val viewModelCImpl: ViewModelCImpl,
      private val id: Int
    ) : Provider<T> {
      override fun `get`(): T {
        return when (id) {
          // Receives the cached Context, cast to CompassApplication, and the cached fasting
          // repository, so every CalendarViewModel shares one repository.
          0 -> CalendarViewModel(singletonCImpl.provideApplicationProvider.get() as CompassApplication,
              singletonCImpl.fastingRepositoryProvider.get() as FastingRepositoryImpl
              ) as T
          // Ids 1, 4 and 6 each call contentRepositoryImpl() themselves, so the three ViewModels
          // never share a repository object.
          1 -> ChapterQuizViewModel(viewModelCImpl.contentRepositoryImpl()) as T
          // Ids 2 and 3 take no constructor arguments.
          2 -> CheckInViewModel() as T
          3 -> CompassViewModel() as T
          4 -> ContentViewModel(viewModelCImpl.contentRepositoryImpl()) as T
          // Receives a new CourseRepositoryImpl that combines the Firestore and Room data sources.
          5 -> CourseViewModel(viewModelCImpl.courseRepositoryImpl()) as T
          6 -> LessonQuizViewModel(viewModelCImpl.contentRepositoryImpl()) as T
          // Receives only the application, cast from the cached Context.
          7 -> OnboardViewModel(singletonCImpl.provideApplicationProvider.get() as CompassApplication
              ) as T
          else -> throw AssertionError(id)
        }
      }
    }

    /**
     * The private constructor keeps this class from being instantiated, so the key strings are
     * read only through its companion.
     */
    class LazyClassKeyProvider private constructor() {
      internal var com_example_compass_viewmodels_CalendarViewModel2: CalendarViewModel? = null

      internal var com_elrino_learning_viewmodels_ChapterQuizViewModel2: ChapterQuizViewModel? = null

      internal var com_example_compass_ui_screen_checkin_CheckInViewModel2: CheckInViewModel? = null

      internal var com_example_compass_ui_screen_compass_CompassViewModel2: CompassViewModel? = null

      internal var com_elrino_learning_viewmodels_ContentViewModel2: ContentViewModel? = null

      internal var com_elrino_learning_viewmodels_CourseViewModel2: CourseViewModel? = null

      internal var com_elrino_learning_viewmodels_LessonQuizViewModel2: LessonQuizViewModel? = null

      internal var com_example_compass_ui_screen_onboard_OnboardViewModel2: OnboardViewModel? = null

      /**
       * Each key is the binary class name from Class.getName(). These strings are what the
       * ViewModel map stores and what its Class lookups are matched against.
       */
      companion object {
        internal var com_example_compass_viewmodels_CalendarViewModel: String = CalendarViewModel::class.java.name

        internal var com_elrino_learning_viewmodels_ChapterQuizViewModel: String = ChapterQuizViewModel::class.java.name

        internal var com_example_compass_ui_screen_checkin_CheckInViewModel: String = CheckInViewModel::class.java.name

        internal var com_example_compass_ui_screen_compass_CompassViewModel: String = CompassViewModel::class.java.name

        internal var com_elrino_learning_viewmodels_ContentViewModel: String = ContentViewModel::class.java.name

        internal var com_elrino_learning_viewmodels_CourseViewModel: String = CourseViewModel::class.java.name

        internal var com_elrino_learning_viewmodels_LessonQuizViewModel: String = LessonQuizViewModel::class.java.name

        internal var com_example_compass_ui_screen_onboard_OnboardViewModel: String = OnboardViewModel::class.java.name
      }
    }
  }

  /**
   * The view component for views attached directly to an activity. It holds its ancestors and
   * defines no bindings of its own.
   */
  class ViewCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    view: View
  ) : CompassApplication_HiltComponents.ViewC() {
    private val viewCImpl: ViewCImpl = this

  }

  /**
   * The fragment component. It holds its ancestors and passes ViewModel factory requests up to its
   * activity.
   */
  class FragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    fragment: Fragment
  ) : CompassApplication_HiltComponents.FragmentC() {
    private val fragmentCImpl: FragmentCImpl = this

    /**
     * Delegates to the activity, so a fragment's Hilt ViewModels are built under the same retained
     * component and key set as the activity's.
     */
    override fun getHiltInternalFactoryFactory(): InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    /**
     * Passes this fragment component as the parent of the new view component.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl)

    /**
     * This body and the other fragment inject methods in this class are empty, so calling them
     * sets no fields on the fragment.
     */
    override fun injectSettingsFragment(fragment: SettingsFragment) {
    }

    override fun injectPrayerMethodsSettingsFragment(fragment: PrayerMethodsSettingsFragment) {
    }

    override fun injectPrayerTimeAlertSettingsFragment(fragment: PrayerTimeAlertSettingsFragment) {
    }

    override fun injectExclusiveStoreFragment(fragment: ExclusiveStoreFragment) {
    }

    override fun injectStoreFragment(fragment: StoreFragment) {
    }

    override fun injectLessonContentFragment(fragment: LessonContentFragment) {
    }

    override fun injectLessonQuizFragment(fragment: LessonQuizFragment) {
    }

    override fun injectCourseStudyFragment(fragment: CourseStudyFragment) {
    }

    override fun injectChapterQuizFragment(fragment: ChapterQuizFragment) {
    }

    override fun injectListCourseFragment(fragment: ListCourseFragment) {
    }

    override fun injectCheckInFragment(fragment: CheckInFragment) {
    }

    override fun injectOnboardSurveyFragment(fragment: OnboardSurveyFragment) {
    }

    override fun injectSplashFragment(fragment: SplashFragment) {
    }

    override fun injectCompassDesignFragment(fragment: CompassDesignFragment) {
    }
  }

  /**
   * The activity component. It supplies ViewModel keys and builders to the Hilt ViewModel factory
   * and is the parent for fragment and view components.
   */
  class ActivityCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    activity: Activity
  ) : CompassApplication_HiltComponents.ActivityC() {
    private val activityCImpl: ActivityCImpl = this

    /**
     * All three activity inject methods have empty bodies, so they set no fields on the activity.
     */
    override fun injectMainActivity(activity: MainActivity) {
    }

    override fun injectLearningActivity(activity: LearningActivity) {
    }

    override fun injectHajjActivity(activity: HajjActivity) {
    }

    /**
     * Creates a new factory on each call from the current key map and a new ViewModelCBuilder
     * bound to this activity's retained component.
     */
    override fun getHiltInternalFactoryFactory(): InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))

    /**
     * Lists the same eight class-name keys as getHiltViewModelMap(), each set to true. The two
     * lists must stay identical.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
      val builder = MapBuilder.newMapBuilder<String, Any>(8)
      val calendarViewModelKey = LazyClassKeyProvider.com_example_compass_viewmodels_CalendarViewModel
      // A single true value marks every listed class.
      val present: Boolean = true
      builder.put(calendarViewModelKey, present)
      builder.put(LazyClassKeyProvider.com_elrino_learning_viewmodels_ChapterQuizViewModel, present)
      builder.put(LazyClassKeyProvider.com_example_compass_ui_screen_checkin_CheckInViewModel, present)
      builder.put(LazyClassKeyProvider.com_example_compass_ui_screen_compass_CompassViewModel, present)
      builder.put(LazyClassKeyProvider.com_elrino_learning_viewmodels_ContentViewModel, present)
      builder.put(LazyClassKeyProvider.com_elrino_learning_viewmodels_CourseViewModel, present)
      builder.put(LazyClassKeyProvider.com_elrino_learning_viewmodels_LessonQuizViewModel, present)
      builder.put(LazyClassKeyProvider.com_example_compass_ui_screen_onboard_OnboardViewModel, present)
      val keys = builder.build()
      // Wraps the name-keyed map so Hilt can look it up by Class, just as the provider map is
      // looked up.
      return LazyClassKeyMap.of(keys) as Map<Class<*>, Boolean>
    }

    /**
     * Returns a new ViewModel component builder on each call, bound to this activity's retained
     * component.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * Passes this activity component as the parent of each new fragment component.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    override fun viewComponentBuilder(): ViewComponentBuilder =
        ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * Has the same key strings as the ViewModel component's copy, and the two sets must name the
     * same classes.
     */
    class LazyClassKeyProvider private constructor() {
      internal var com_example_compass_viewmodels_CalendarViewModel2: CalendarViewModel? = null

      internal var com_elrino_learning_viewmodels_ChapterQuizViewModel2: ChapterQuizViewModel? = null

      internal var com_example_compass_ui_screen_checkin_CheckInViewModel2: CheckInViewModel? = null

      internal var com_example_compass_ui_screen_compass_CompassViewModel2: CompassViewModel? = null

      internal var com_elrino_learning_viewmodels_ContentViewModel2: ContentViewModel? = null

      internal var com_elrino_learning_viewmodels_CourseViewModel2: CourseViewModel? = null

      internal var com_elrino_learning_viewmodels_LessonQuizViewModel2: LessonQuizViewModel? = null

      internal var com_example_compass_ui_screen_onboard_OnboardViewModel2: OnboardViewModel? = null

      companion object {
        internal var com_example_compass_viewmodels_CalendarViewModel: String = CalendarViewModel::class.java.name

        internal var com_elrino_learning_viewmodels_ChapterQuizViewModel: String = ChapterQuizViewModel::class.java.name

        internal var com_example_compass_ui_screen_checkin_CheckInViewModel: String = CheckInViewModel::class.java.name

        internal var com_example_compass_ui_screen_compass_CompassViewModel: String = CompassViewModel::class.java.name

        internal var com_elrino_learning_viewmodels_ContentViewModel: String = ContentViewModel::class.java.name

        internal var com_elrino_learning_viewmodels_CourseViewModel: String = CourseViewModel::class.java.name

        internal var com_elrino_learning_viewmodels_LessonQuizViewModel: String = LessonQuizViewModel::class.java.name

        internal var com_example_compass_ui_screen_onboard_OnboardViewModel: String = OnboardViewModel::class.java.name
      }
    }
  }

  /**
   * The view component for views inside a fragment. It holds all four ancestors and defines no
   * bindings.
   */
  class ViewWithFragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
    view: View
  ) : CompassApplication_HiltComponents.ViewWithFragmentC() {
    private val viewWithFragmentCImpl: ViewWithFragmentCImpl = this

  }

  /**
   * The service component. It has only the application component as its parent and defines no
   * bindings.
   */
  class ServiceCImpl(
    private val singletonCImpl: SingletonCImpl,
    service: Service
  ) : CompassApplication_HiltComponents.ServiceC() {
    private val serviceCImpl: ServiceCImpl = this

  }

  /**
   * This is the single entry point: call builder(), set the application context module, then call
   * build().
   */
  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()
  }
}
