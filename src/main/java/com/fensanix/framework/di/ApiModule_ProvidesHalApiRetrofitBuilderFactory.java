/*
 * Dagger factory for the @HalApi Retrofit.Builder. It has no dependencies, so each get() just
 * calls ApiModule. That returns a new builder with the Moshi converter and the ApiResponse call
 * adapter, but no base URL or client yet.
 */
package com.fensanix.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesHalApiRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  public ApiModule_ProvidesHalApiRetrofitBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return providesHalApiRetrofitBuilder(module);
  }

  public static ApiModule_ProvidesHalApiRetrofitBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvidesHalApiRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder providesHalApiRetrofitBuilder(ApiModule instance) {
    return Preconditions.checkNotNull(instance.providesHalApiRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
