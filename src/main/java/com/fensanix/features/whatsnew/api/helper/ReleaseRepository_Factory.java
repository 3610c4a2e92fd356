/*
 * Dagger factory for ReleaseRepository. Each get() takes a ReleaseApiService from its provider and
 * builds a new repository. The factory caches nothing itself, so any sharing of one instance comes
 * from outside it.
 */
package com.fensanix.features.whatsnew.api.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseRepository_Factory implements Factory<ReleaseRepository> {
  private final Provider<ReleaseApiService> serviceProvider;

  public ReleaseRepository_Factory(Provider<ReleaseApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReleaseRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static ReleaseRepository_Factory create(Provider<ReleaseApiService> serviceProvider) {
    return new ReleaseRepository_Factory(serviceProvider);
  }

  public static ReleaseRepository newInstance(ReleaseApiService service) {
    return new ReleaseRepository(service);
  }
}
