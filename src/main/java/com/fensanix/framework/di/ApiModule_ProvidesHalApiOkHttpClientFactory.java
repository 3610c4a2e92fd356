/*
 * Dagger factory for the @HalApi OkHttpClient. Each get() takes an OkHttpClient.Builder from its
 * provider and has ApiModule build a client from it.
 */
package com.fensanix.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesHalApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ApiModule_ProvidesHalApiOkHttpClientFactory(ApiModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // A new client is built on every call. It gets whatever settings the builder holds at that
    // moment, since build() reads them then.
    return providesHalApiOkHttpClient(module, builderProvider.get());
  }

  public static ApiModule_ProvidesHalApiOkHttpClientFactory create(ApiModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ApiModule_ProvidesHalApiOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient providesHalApiOkHttpClient(ApiModule instance, OkHttpClient.Builder builder) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesHalApiOkHttpClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
