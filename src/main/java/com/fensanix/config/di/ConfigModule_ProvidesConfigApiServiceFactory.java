/*
 * Produces a ConfigApiService for the graph through ConfigModule.providesConfigApiService. get
 * fetches a Retrofit from retrofitProvider and passes it, with the module, to the static method.
 */
package com.fensanix.config.di;

import com.fensanix.config.api.helper.ConfigApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfigModule_ProvidesConfigApiServiceFactory implements Factory<ConfigApiService> {
  private final ConfigModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ConfigModule_ProvidesConfigApiServiceFactory(ConfigModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApiService get() {
    // Nothing is cached here: each get asks the provider again and builds a new service with
    // retrofit.create.
    return providesConfigApiService(module, retrofitProvider.get());
  }

  public static ConfigModule_ProvidesConfigApiServiceFactory create(ConfigModule module, Provider<Retrofit> retrofitProvider) {
    return new ConfigModule_ProvidesConfigApiServiceFactory(module, retrofitProvider);
  }

  public static ConfigApiService providesConfigApiService(ConfigModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesConfigApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
