/*
 * Sets LaunchActivity's releaseRepository: injectMembers takes a ReleaseRepository from the
 * provider passed at construction and writes it through the static injectReleaseRepository, which
 * a caller holding an instance can also use directly.
 */
package com.fensanix;

import com.fensanix.features.whatsnew.api.helper.ReleaseRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<ReleaseRepository> releaseRepositoryProvider;

  public LaunchActivity_MembersInjector(Provider<ReleaseRepository> releaseRepositoryProvider) {
    this.releaseRepositoryProvider = releaseRepositoryProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<ReleaseRepository> releaseRepositoryProvider) {
    return new LaunchActivity_MembersInjector(releaseRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // The provider is queried on every call, so repeated injection may assign different instances.
    injectReleaseRepository(instance, releaseRepositoryProvider.get());
  }

  public static void injectReleaseRepository(LaunchActivity instance, ReleaseRepository releaseRepository) {
    instance.releaseRepository = releaseRepository;
  }
}
