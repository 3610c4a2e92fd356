/*
 * Hands out the default About rows by calling AppModule.aboutItems on each get; there is no
 * dependency to fetch.
 */
package com.fensanix.di;

import com.fensanix.api.model.AboutItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class AppModule_AboutItemsFactory implements Factory<ArrayList<AboutItem>> {
  private final AppModule module;

  public AppModule_AboutItemsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<AboutItem> get() {
    return aboutItems(module);
  }

  public static AppModule_AboutItemsFactory create(AppModule module) {
    return new AppModule_AboutItemsFactory(module);
  }

  public static ArrayList<AboutItem> aboutItems(AppModule instance) {
    // Each call builds a new list; a null list throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.aboutItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
