/*
 * Supplies HeartbeatRepository instances for Dagger by taking the preferences store and the
 * application coroutine scope from their providers and passing both to the constructor. A caller
 * can build a factory with create and call get, or call newInstance directly when it already holds
 * both dependencies.
 */
package com.fensanix.api.repository;

import com.fensanix.api.preference.HeartbeatPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class HeartbeatRepository_Factory implements Factory<HeartbeatRepository> {
  private final Provider<HeartbeatPreferences> prefsProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  public HeartbeatRepository_Factory(Provider<HeartbeatPreferences> prefsProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.prefsProvider = prefsProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public HeartbeatRepository get() {
    // Nothing is cached here, so each call asks both providers again and builds a new repository.
    return newInstance(prefsProvider.get(), appScopeProvider.get());
  }

  public static HeartbeatRepository_Factory create(Provider<HeartbeatPreferences> prefsProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new HeartbeatRepository_Factory(prefsProvider, appScopeProvider);
  }

  public static HeartbeatRepository newInstance(HeartbeatPreferences prefs,
      CoroutineScope appScope) {
    return new HeartbeatRepository(prefs, appScope);
  }
}
