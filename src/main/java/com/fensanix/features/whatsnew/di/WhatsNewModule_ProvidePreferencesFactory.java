/*
 * Dagger factory for WhatsNewPreferences. It holds a WhatsNewModule and a Context provider. Each
 * get() fetches a Context and passes it to the module's providePreferences, so every call builds a
 * new preferences object. The static providePreferences lets a caller use the module without a
 * factory instance.
 */
package com.fensanix.features.whatsnew.di;

import android.content.Context;

import com.fensanix.features.whatsnew.utils.WhatsNewPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhatsNewModule_ProvidePreferencesFactory implements Factory<WhatsNewPreferences> {
  private final WhatsNewModule module;

  private final Provider<Context> contextProvider;

  public WhatsNewModule_ProvidePreferencesFactory(WhatsNewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WhatsNewPreferences get() {
    return providePreferences(module, contextProvider.get());
  }

  public static WhatsNewModule_ProvidePreferencesFactory create(WhatsNewModule module, Provider<Context> contextProvider) {
    return new WhatsNewModule_ProvidePreferencesFactory(module, contextProvider);
  }

  public static WhatsNewPreferences providePreferences(WhatsNewModule instance, Context context) {
    // Throws NullPointerException with this message if the module returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
