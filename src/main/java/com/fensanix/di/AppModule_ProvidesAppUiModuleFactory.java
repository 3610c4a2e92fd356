/*
 * Builds the app's entry UI module, an AppUiModule, from the Context supplied by contextProvider
 * through AppModule.providesAppUiModule.
 */
package com.fensanix.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAppUiModuleFactory implements Factory<AppUiModule> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAppUiModuleFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUiModule get() {
    // The Context provider is asked once per get, and a new AppUiModule comes back each time.
    return providesAppUiModule(module, contextProvider.get());
  }

  public static AppModule_ProvidesAppUiModuleFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesAppUiModuleFactory(module, contextProvider);
  }

  public static AppUiModule providesAppUiModule(AppModule instance, Context context) {
    // checkNotNull enforces the non-nullable contract, throwing NullPointerException on null.
    return Preconditions.checkNotNull(instance.providesAppUiModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
