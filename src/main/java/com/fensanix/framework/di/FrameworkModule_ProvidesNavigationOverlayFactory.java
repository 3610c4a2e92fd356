/*
 * Dagger factory for the navigation overlay. Each get() calls FrameworkModule's open
 * providesNavigationOverlay, so a subclass of the module can supply other entries. The base method
 * returns a new empty mutable map.
 */
package com.fensanix.framework.di;

import com.fensanix.framework.ui.navigationdrawer.model.MenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class FrameworkModule_ProvidesNavigationOverlayFactory implements Factory<Map<Integer, MenuItem>> {
  private final FrameworkModule module;

  public FrameworkModule_ProvidesNavigationOverlayFactory(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public Map<Integer, MenuItem> get() {
    return providesNavigationOverlay(module);
  }

  public static FrameworkModule_ProvidesNavigationOverlayFactory create(FrameworkModule module) {
    return new FrameworkModule_ProvidesNavigationOverlayFactory(module);
  }

  public static Map<Integer, MenuItem> providesNavigationOverlay(FrameworkModule instance) {
    // Throws NullPointerException with this message if an override returns null.
    return Preconditions.checkNotNull(instance.providesNavigationOverlay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
