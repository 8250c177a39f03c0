/*
 * Base class for CompassApplication. It builds the app-wide Hilt component through
 * ApplicationComponentManager and injects the application's fields in onCreate.
 */
package com.example.compass.utility;

import com.ads.control.application.AdsApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CompassApplication extends AdsApplication implements GeneratedComponentManagerHolder {
  // Generated Component holder.
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The manager runs this when the component is first requested, passing the application
      // itself as the context module's context.
      return DaggerCompassApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CompassApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void hiltInternalInject() {
    // The flag makes repeat calls do nothing, so the application is injected at most once.
    if (!injected) {
      injected = true;
      ((CompassApplication_GeneratedInjector) generatedComponent()).injectCompassApplication((CompassApplication) this);
    }
  }

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so the fields are already set when AdsApplication's
    // onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }
}
