/*
 * Creates OperatorApiService instances through ConfigModule.providesOperatorApiService, using a
 * Retrofit taken from retrofitProvider at the moment get runs.
 */
package com.fensanix.config.di;

import com.fensanix.api.helper.OperatorApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfigModule_ProvidesOperatorApiServiceFactory implements Factory<OperatorApiService> {
  private final ConfigModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ConfigModule_ProvidesOperatorApiServiceFactory(ConfigModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OperatorApiService get() {
    // The static method can also be called directly with a module and a Retrofit; it applies the
    // same null check.
    return providesOperatorApiService(module, retrofitProvider.get());
  }

  public static ConfigModule_ProvidesOperatorApiServiceFactory create(ConfigModule module, Provider<Retrofit> retrofitProvider) {
    return new ConfigModule_ProvidesOperatorApiServiceFactory(module, retrofitProvider);
  }

  public static OperatorApiService providesOperatorApiService(ConfigModule instance, Retrofit retrofit) {
    // retrofit.create builds a proxy of the interface; a null result would throw
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.providesOperatorApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
