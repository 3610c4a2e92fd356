/*
 * Supplies ConfigRepository instances for Dagger by resolving an Android Context, the operator API
 * service and the config API service from providers and passing them to the constructor in that
 * order. The create method wraps the three providers in a factory, and newInstance builds a
 * repository directly when the dependencies are already in hand.
 */
package com.fensanix.config.api.repository;

import android.content.Context;

import com.fensanix.api.helper.OperatorApiService;
import com.fensanix.config.api.helper.ConfigApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<OperatorApiService> operatorApiProvider;

  private final Provider<ConfigApiService> networkApiProvider;

  public ConfigRepository_Factory(Provider<Context> contextProvider,
      Provider<OperatorApiService> operatorApiProvider,
      Provider<ConfigApiService> networkApiProvider) {
    this.contextProvider = contextProvider;
    this.operatorApiProvider = operatorApiProvider;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public ConfigRepository get() {
    // Each call fetches all three dependencies again and returns a new repository, so whether any
    // object is shared depends on how the providers themselves are scoped.
    return newInstance(contextProvider.get(), operatorApiProvider.get(), networkApiProvider.get());
  }

  public static ConfigRepository_Factory create(Provider<Context> contextProvider,
      Provider<OperatorApiService> operatorApiProvider,
      Provider<ConfigApiService> networkApiProvider) {
    return new ConfigRepository_Factory(contextProvider, operatorApiProvider, networkApiProvider);
  }

  public static ConfigRepository newInstance(Context context, OperatorApiService operatorApi,
      ConfigApiService networkApi) {
    return new ConfigRepository(context, operatorApi, networkApi);
  }
}
