/*
 * Builds the config Retrofit by handing an OkHttpClient and a Retrofit.Builder, each from its own
 * provider, to ConfigModule.providesRetrofit.
 */
package com.fensanix.config.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConfigModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final ConfigModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public ConfigModule_ProvidesRetrofitFactory(ConfigModule module, Provider<OkHttpClient> clientProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the builder; both are requested again on every get, so nothing
    // is cached here.
    return providesRetrofit(module, clientProvider.get(), builderProvider.get());
  }

  public static ConfigModule_ProvidesRetrofitFactory create(ConfigModule module, Provider<OkHttpClient> clientProvider, Provider<Retrofit.Builder> builderProvider) {
    return new ConfigModule_ProvidesRetrofitFactory(module, clientProvider, builderProvider);
  }

  public static Retrofit providesRetrofit(ConfigModule instance, OkHttpClient client, Retrofit.Builder builder) {
    // The module method sets the client and base URL on the supplied builder before building; a
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRetrofit(client, builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
