/*
 * Yields the current Config through ConfigModule.providesCurrentConfig, which reads config from
 * the ConfigRepository that repositoryProvider supplies.
 */
package com.fensanix.config.di;

import com.fensanix.config.api.Config;
import com.fensanix.config.api.repository.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesCurrentConfigFactory implements Factory<Config> {
  private final ConfigModule module;

  private final Provider<ConfigRepository> repositoryProvider;

  public ConfigModule_ProvidesCurrentConfigFactory(ConfigModule module, Provider<ConfigRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Config get() {
    // Each get reads the repository's config anew, so this factory keeps no earlier value.
    return providesCurrentConfig(module, repositoryProvider.get());
  }

  public static ConfigModule_ProvidesCurrentConfigFactory create(ConfigModule module, Provider<ConfigRepository> repositoryProvider) {
    return new ConfigModule_ProvidesCurrentConfigFactory(module, repositoryProvider);
  }

  public static Config providesCurrentConfig(ConfigModule instance, ConfigRepository repository) {
    // If the repository's config is null, checkNotNull throws NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.providesCurrentConfig(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
