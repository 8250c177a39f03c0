/*
 * Sets CompassApplication's remoteConfigRepository field from a Provider, calling the provider's
 * get once per injectMembers call.
 */
package com.example.compass.utility;

import app.remoteconfig.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompassApplication_MembersInjector implements MembersInjector {
  private final Provider remoteConfigRepositoryProvider;

  public CompassApplication_MembersInjector(Provider remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public static MembersInjector create(Provider remoteConfigRepositoryProvider) {
    return new CompassApplication_MembersInjector(remoteConfigRepositoryProvider);
  }

  public static void injectRemoteConfigRepository(CompassApplication instance,
      RemoteConfigRepository remoteConfigRepository) {
    // This writes the field directly, so remoteConfigRepository must stay accessible from this
    // package.
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped MembersInjector entry point casts and delegates, so passing anything other than
    // a CompassApplication throws ClassCastException.
    injectMembers((CompassApplication) instance);
  }

  public void injectMembers(CompassApplication instance) {
    injectRemoteConfigRepository(instance, (RemoteConfigRepository) remoteConfigRepositoryProvider.get());
  }
}
