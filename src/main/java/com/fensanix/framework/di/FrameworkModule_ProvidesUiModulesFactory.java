/*
 * Dagger factory for the UI module list. Each get() has FrameworkModule make a new empty mutable
 * list. The list holds modules only once something adds them, and a single shared list depends on
 * scoping outside this factory.
 */
package com.fensanix.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FrameworkModule_ProvidesUiModulesFactory implements Factory<List<UiModule>> {
  private final FrameworkModule module;

  public FrameworkModule_ProvidesUiModulesFactory(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public List<UiModule> get() {
    return providesUiModules(module);
  }

  public static FrameworkModule_ProvidesUiModulesFactory create(FrameworkModule module) {
    return new FrameworkModule_ProvidesUiModulesFactory(module);
  }

  public static List<UiModule> providesUiModules(FrameworkModule instance) {
    return Preconditions.checkNotNull(instance.providesUiModules(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
