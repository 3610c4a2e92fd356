/*
 * Dagger factory for the app shortcut list. Each get() has FrameworkModule create a new empty
 * mutable list, so a single shared list can only come from scoping outside this factory.
 */
package com.fensanix.framework.di;

import android.content.pm.ShortcutInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FrameworkModule_ProvidesAppShortcutsFactory implements Factory<List<ShortcutInfo>> {
  private final FrameworkModule module;

  public FrameworkModule_ProvidesAppShortcutsFactory(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public List<ShortcutInfo> get() {
    return providesAppShortcuts(module);
  }

  public static FrameworkModule_ProvidesAppShortcutsFactory create(FrameworkModule module) {
    return new FrameworkModule_ProvidesAppShortcutsFactory(module);
  }

  public static List<ShortcutInfo> providesAppShortcuts(FrameworkModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesAppShortcuts(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
