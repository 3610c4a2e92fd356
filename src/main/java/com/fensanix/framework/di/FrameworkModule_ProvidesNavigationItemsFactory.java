/*
 * Dagger factory for the navigation item map. Each get() reads the current UI module list and
 * overlay from their providers and merges them through FrameworkModule. Nothing is cached, so the
 * map reflects the modules present at the time of the call.
 */
package com.fensanix.framework.di;

import com.fensanix.framework.ui.navigationdrawer.model.MenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class FrameworkModule_ProvidesNavigationItemsFactory implements Factory<Map<Integer, MenuItem>> {
  private final FrameworkModule module;

  private final Provider<List<UiModule>> uiModulesProvider;

  private final Provider<Map<Integer, MenuItem>> overlayProvider;

  public FrameworkModule_ProvidesNavigationItemsFactory(FrameworkModule module, Provider<List<UiModule>> uiModulesProvider, Provider<Map<Integer, MenuItem>> overlayProvider) {
    this.module = module;
    this.uiModulesProvider = uiModulesProvider;
    this.overlayProvider = overlayProvider;
  }

  @Override
  public Map<Integer, MenuItem> get() {
    // Say modules A {80: x} then B {80: y} are merged with overlay {10: z}. The result is {80: y,
    // 10: z}, because a later module's item replaces an earlier one under the same key.
    return providesNavigationItems(module, uiModulesProvider.get(), overlayProvider.get());
  }

  public static FrameworkModule_ProvidesNavigationItemsFactory create(FrameworkModule module, Provider<List<UiModule>> uiModulesProvider, Provider<Map<Integer, MenuItem>> overlayProvider) {
    return new FrameworkModule_ProvidesNavigationItemsFactory(module, uiModulesProvider, overlayProvider);
  }

  public static Map<Integer, MenuItem> providesNavigationItems(FrameworkModule instance, List<UiModule> uiModules, Map<Integer, MenuItem> overlay) {
    // Throws NullPointerException with this message if the merge returns null.
    return Preconditions.checkNotNull(instance.providesNavigationItems(uiModules, overlay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
