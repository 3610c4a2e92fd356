/*
 * Supplies the Retrofit.Builder binding through AppModule.providesRetrofitBuilder, passing it an
 * OkHttpClient.Builder from builderProvider.
 */
package com.fensanix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvidesRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final AppModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public AppModule_ProvidesRetrofitBuilderFactory(AppModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Each get yields whatever apiRetrofitBuilder() returns for that call; this factory caches
    // nothing.
    return providesRetrofitBuilder(module, builderProvider.get());
  }

  public static AppModule_ProvidesRetrofitBuilderFactory create(AppModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new AppModule_ProvidesRetrofitBuilderFactory(module, builderProvider);
  }

  public static Retrofit.Builder providesRetrofitBuilder(AppModule instance, OkHttpClient.Builder builder) {
    // A null builder throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRetrofitBuilder(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
