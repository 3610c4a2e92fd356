/*
 * Creates DecommissionedUiModule instances for the graph, passing the Context from contextProvider
 * to AppModule.providesDecommissionedUiModule.
 */
package com.fensanix.di;

import android.content.Context;

import com.fensanix.features.offboarding.di.DecommissionedUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDecommissionedUiModuleFactory implements Factory<DecommissionedUiModule> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesDecommissionedUiModuleFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DecommissionedUiModule get() {
    // Nothing is remembered between calls: each get reads the Context again and returns a newly
    // built module.
    return providesDecommissionedUiModule(module, contextProvider.get());
  }

  public static AppModule_ProvidesDecommissionedUiModuleFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesDecommissionedUiModuleFactory(module, contextProvider);
  }

  public static DecommissionedUiModule providesDecommissionedUiModule(AppModule instance, Context context) {
    // Static, so a caller holding a module and a Context can skip the provider; a null return
    // throws NullPointerException.
    return Preconditions.checkNotNull(instance.providesDecommissionedUiModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
