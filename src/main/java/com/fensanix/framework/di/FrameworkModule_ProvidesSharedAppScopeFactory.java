/*
 * Dagger factory for the shared coroutine scope. Each get() calls the module again, which makes a
 * new scope with its own SupervisorJob on Dispatchers.Default. A single app-wide scope therefore
 * depends on the scoping that wraps this factory.
 */
package com.fensanix.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class FrameworkModule_ProvidesSharedAppScopeFactory implements Factory<CoroutineScope> {
  private final FrameworkModule module;

  public FrameworkModule_ProvidesSharedAppScopeFactory(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesSharedAppScope(module);
  }

  public static FrameworkModule_ProvidesSharedAppScopeFactory create(FrameworkModule module) {
    return new FrameworkModule_ProvidesSharedAppScopeFactory(module);
  }

  public static CoroutineScope providesSharedAppScope(FrameworkModule instance) {
    return Preconditions.checkNotNull(instance.providesSharedAppScope(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
