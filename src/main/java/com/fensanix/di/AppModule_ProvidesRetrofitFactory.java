/*
 * Builds the gateway Retrofit by passing an OkHttpClient and a Retrofit.Builder, each from its own
 * provider, to AppModule.providesRetrofit.
 */
package com.fensanix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public AppModule_ProvidesRetrofitFactory(AppModule module, Provider<OkHttpClient> clientProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The client is obtained before the builder, and both are fetched on every get; this class
    // does no caching.
    return providesRetrofit(module, clientProvider.get(), builderProvider.get());
  }

  public static AppModule_ProvidesRetrofitFactory create(AppModule module, Provider<OkHttpClient> clientProvider, Provider<Retrofit.Builder> builderProvider) {
    return new AppModule_ProvidesRetrofitFactory(module, clientProvider, builderProvider);
  }

  public static Retrofit providesRetrofit(AppModule instance, OkHttpClient client, Retrofit.Builder builder) {
    // The module sets the client and base URL on the given builder and builds it; a null Retrofit
    // throws NullPointerException.
    return Preconditions.checkNotNull(instance.providesRetrofit(client, builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
