/*
 * Produces WhatsNewUiModule for the graph, calling AppModule.providesWhatsNewUiModule with the
 * Context from contextProvider.
 */
package com.fensanix.di;

import android.content.Context;

import com.fensanix.features.whatsnew.di.WhatsNewUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWhatsNewUiModuleFactory implements Factory<WhatsNewUiModule> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesWhatsNewUiModuleFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WhatsNewUiModule get() {
    // No caching: the provider is consulted and a new module is constructed each time get runs.
    return providesWhatsNewUiModule(module, contextProvider.get());
  }

  public static AppModule_ProvidesWhatsNewUiModuleFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesWhatsNewUiModuleFactory(module, contextProvider);
  }

  public static WhatsNewUiModule providesWhatsNewUiModule(AppModule instance, Context context) {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.providesWhatsNewUiModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
