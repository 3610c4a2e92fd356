/*
 * Produces AboutUiModule objects: get takes the Context from contextProvider and calls
 * AppModule.providesAboutUiModule with it.
 */
package com.fensanix.di;

import android.content.Context;

import com.fensanix.features.about.di.AboutUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAboutUiModuleFactory implements Factory<AboutUiModule> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAboutUiModuleFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AboutUiModule get() {
    // A fresh AboutUiModule is constructed on every get; this factory keeps none.
    return providesAboutUiModule(module, contextProvider.get());
  }

  public static AppModule_ProvidesAboutUiModuleFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesAboutUiModuleFactory(module, contextProvider);
  }

  public static AboutUiModule providesAboutUiModule(AppModule instance, Context context) {
    // A null result throws NullPointerException with the message below instead of reaching the
    // graph.
    return Preconditions.checkNotNull(instance.providesAboutUiModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
