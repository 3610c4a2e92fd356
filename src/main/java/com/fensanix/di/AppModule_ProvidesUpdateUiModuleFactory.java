/*
 * Makes UpdateUiModule objects from the Context that contextProvider yields, through
 * AppModule.providesUpdateUiModule.
 */
package com.fensanix.di;

import android.content.Context;

import com.fensanix.features.update.di.UpdateUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUpdateUiModuleFactory implements Factory<UpdateUiModule> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesUpdateUiModuleFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateUiModule get() {
    // Each get constructs a separate UpdateUiModule; this class stores none of them.
    return providesUpdateUiModule(module, contextProvider.get());
  }

  public static AppModule_ProvidesUpdateUiModuleFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesUpdateUiModuleFactory(module, contextProvider);
  }

  public static UpdateUiModule providesUpdateUiModule(AppModule instance, Context context) {
    // Shared by get and by direct callers; checkNotNull throws NullPointerException with this
    // message on a null module.
    return Preconditions.checkNotNull(instance.providesUpdateUiModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
