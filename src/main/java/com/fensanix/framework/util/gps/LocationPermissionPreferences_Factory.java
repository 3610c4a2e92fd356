/*
 * Supplies LocationPermissionPreferences to Dagger: create wraps a Context provider, and each
 * get() asks that provider for a Context and passes it to newInstance, so every call builds a
 * fresh instance.
 */
package com.fensanix.framework.util.gps;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPermissionPreferences_Factory implements Factory<LocationPermissionPreferences> {
  private final Provider<Context> contextProvider;

  public LocationPermissionPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationPermissionPreferences get() {
    // Nothing is cached, so two get() calls yield two separate objects.
    return newInstance(contextProvider.get());
  }

  public static LocationPermissionPreferences_Factory create(Provider<Context> contextProvider) {
    return new LocationPermissionPreferences_Factory(contextProvider);
  }

  public static LocationPermissionPreferences newInstance(Context context) {
    return new LocationPermissionPreferences(context);
  }
}
