/*
 * Supplies ReleaseApiService by handing the Retrofit from retrofitProvider to
 * AppModule.providesReleaseApiService, which creates the service from it.
 */
package com.fensanix.di;

import com.fensanix.features.whatsnew.api.helper.ReleaseApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidesReleaseApiServiceFactory implements Factory<ReleaseApiService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesReleaseApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReleaseApiService get() {
    // The Retrofit here is the unqualified binding, the one AppModule points at the gateway URL.
    return providesReleaseApiService(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesReleaseApiServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesReleaseApiServiceFactory(module, retrofitProvider);
  }

  public static ReleaseApiService providesReleaseApiService(AppModule instance, Retrofit retrofit) {
    // Every call produces a new service object; a null one throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesReleaseApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
