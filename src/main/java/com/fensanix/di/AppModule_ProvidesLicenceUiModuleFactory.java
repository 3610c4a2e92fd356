/*
 * Turns the Context from contextProvider into a LicenceUiModule by calling
 * AppModule.providesLicenceUiModule.
 */
package com.fensanix.di;

import android.content.Context;

import com.fensanix.features.licence.di.LicenceUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLicenceUiModuleFactory implements Factory<LicenceUiModule> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesLicenceUiModuleFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LicenceUiModule get() {
    // No instance is kept; every get constructs another LicenceUiModule.
    return providesLicenceUiModule(module, contextProvider.get());
  }

  public static AppModule_ProvidesLicenceUiModuleFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesLicenceUiModuleFactory(module, contextProvider);
  }

  public static LicenceUiModule providesLicenceUiModule(AppModule instance, Context context) {
    // The same path serves direct calls with an explicit module and Context; a null makes
    // checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesLicenceUiModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
