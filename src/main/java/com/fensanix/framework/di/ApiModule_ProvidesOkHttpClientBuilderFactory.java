/*
 * Dagger factory for the OkHttpClient.Builder. Each get() fetches a Context from its provider and
 * hands it to ApiModule, which returns a new builder with OkHttp's defaults.
 */
package com.fensanix.framework.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidesOkHttpClientBuilderFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Nothing is cached here, so each call yields a separate builder, and settings made on one
    // never reach another.
    return providesOkHttpClientBuilder(module, contextProvider.get());
  }

  public static ApiModule_ProvidesOkHttpClientBuilderFactory create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvidesOkHttpClientBuilderFactory(module, contextProvider);
  }

  public static OkHttpClient.Builder providesOkHttpClientBuilder(ApiModule instance, Context context) {
    // Throws NullPointerException with this message if the module's method returns null.
    return Preconditions.checkNotNull(instance.providesOkHttpClientBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
