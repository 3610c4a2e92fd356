/*
 * Builds the framework-wide object graph. A Builder collects a Context and three modules,
 * rejecting nulls when each is set and missing values at build time, then hands them to
 * FrameworkComponentImpl. The implementation creates every provider once in initialize, in
 * dependency order, so each factory receives providers that already exist. Most providers are
 * wrapped in DoubleCheck, so the first get creates the object and later calls return that same
 * instance for this component. Accessors read these providers, except navigationItems and
 * frameworkPrefs, which are recomputed on every call rather than cached.
 */
package com.fensanix.framework.di;

import android.content.Context;
import android.content.pm.ShortcutInfo;

import com.fensanix.api.helper.OperatorApiService;
import com.fensanix.config.api.Config;
import com.fensanix.config.api.helper.ConfigApiService;
import com.fensanix.config.api.repository.ConfigRepository;
import com.fensanix.config.api.repository.ConfigRepository_Factory;
import com.fensanix.config.di.ConfigModule;
import com.fensanix.config.di.ConfigModule_ProvidesConfigApiServiceFactory;
import com.fensanix.config.di.ConfigModule_ProvidesCurrentConfigFactory;
import com.fensanix.config.di.ConfigModule_ProvidesOperatorApiServiceFactory;
import com.fensanix.config.di.ConfigModule_ProvidesRetrofitFactory;
import com.fensanix.framework.api.preference.BaseFrameworkPreferences;
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem;
import com.fensanix.framework.util.gps.LocationPermissionPreferences;
import com.fensanix.framework.util.gps.LocationPermissionPreferences_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state; the private constructor blocks instantiation, so builder() is the only entry
 * point.
 */
public final class DaggerFrameworkComponent {
  private DaggerFrameworkComponent() {
  }

  public static FrameworkComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter stores its argument after a null check and returns the same builder, so calls can
   * be chained in any order, but all four must be made before build.
   */
  private static final class Builder implements FrameworkComponent.Builder {
    private ApiModule apiModule;

    private Context context;

    private FrameworkModule frameworkModule;

    private ConfigModule configModule;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Override
    public Builder frameworkModule(FrameworkModule frameworkModule) {
      this.frameworkModule = Preconditions.checkNotNull(frameworkModule);
      return this;
    }

    @Override
    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    @Override
    public FrameworkComponent build() {
      // Each missing requirement throws IllegalStateException naming the absent type, before any
      // provider is created.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(frameworkModule, FrameworkModule.class);
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      return new FrameworkComponentImpl(frameworkModule, apiModule, configModule, context);
    }
  }

  private static final class FrameworkComponentImpl implements FrameworkComponent {
    private final FrameworkModule frameworkModule;

    private final Context context;

    private final FrameworkComponentImpl frameworkComponentImpl = this;

    /**
     * Wraps the Context that is already known, so every get returns that same instance without
     * DoubleCheck caching.
     */
    private Provider<Context> contextProvider;

    private Provider<okhttp3.OkHttpClient.Builder> providesOkHttpClientBuilderProvider;

    private Provider<OkHttpClient> providesHalApiOkHttpClientProvider;

    private Provider<Retrofit.Builder> providesHalApiRetrofitBuilderProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    private Provider<OperatorApiService> providesOperatorApiServiceProvider;

    private Provider<ConfigApiService> providesConfigApiServiceProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<Config> providesCurrentConfigProvider;

    private Provider<List<UiModule>> providesUiModulesProvider;

    private Provider<List<ShortcutInfo>> providesAppShortcutsProvider;

    private Provider<Map<Integer, MenuItem>> providesNavigationOverlayProvider;

    private Provider<CoroutineScope> providesSharedAppScopeProvider;

    private Provider<LocationPermissionPreferences> locationPermissionPreferencesProvider;

    private FrameworkComponentImpl(FrameworkModule frameworkModuleParam, ApiModule apiModuleParam,
        ConfigModule configModuleParam, Context contextParam) {
      this.frameworkModule = frameworkModuleParam;
      this.context = contextParam;
      // All providers are created here in the constructor, so none is null by the time any
      // accessor is called.
      initialize(frameworkModuleParam, apiModuleParam, configModuleParam, contextParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FrameworkModule frameworkModuleParam,
        final ApiModule apiModuleParam, final ConfigModule configModuleParam,
        final Context contextParam) {
      // The Context is wrapped first because the OkHttp builder, the config repository and the
      // location preferences all depend on this provider.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.providesOkHttpClientBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesOkHttpClientBuilderFactory.create(apiModuleParam, contextProvider));
      this.providesHalApiOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiOkHttpClientFactory.create(apiModuleParam, providesOkHttpClientBuilderProvider));
      this.providesHalApiRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitBuilderFactory.create(apiModuleParam));
      // Retrofit combines the HTTP client and the Retrofit builder, so both providers must be
      // assigned above; moving this line earlier would hand null providers to the factory.
      this.providesRetrofitProvider = DoubleCheck.provider(ConfigModule_ProvidesRetrofitFactory.create(configModuleParam, providesHalApiOkHttpClientProvider, providesHalApiRetrofitBuilderProvider));
      // Both API services are created from the same cached Retrofit instance, so they share one
      // HTTP client.
      this.providesOperatorApiServiceProvider = DoubleCheck.provider(ConfigModule_ProvidesOperatorApiServiceFactory.create(configModuleParam, providesRetrofitProvider));
      this.providesConfigApiServiceProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigApiServiceFactory.create(configModuleParam, providesRetrofitProvider));
      // The repository depends on the Context and both API services; because it is
      // DoubleCheck-wrapped, configRepository() and the current config use the same repository.
      this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create(contextProvider, providesOperatorApiServiceProvider, providesConfigApiServiceProvider));
      // The Config is obtained from the repository on the first get, and later calls return that
      // same Config object.
      this.providesCurrentConfigProvider = DoubleCheck.provider(ConfigModule_ProvidesCurrentConfigFactory.create(configModuleParam, configRepositoryProvider));
      // These four depend only on the framework module, so their order among themselves does not
      // matter.
      this.providesUiModulesProvider = DoubleCheck.provider(FrameworkModule_ProvidesUiModulesFactory.create(frameworkModuleParam));
      this.providesAppShortcutsProvider = DoubleCheck.provider(FrameworkModule_ProvidesAppShortcutsFactory.create(frameworkModuleParam));
      this.providesNavigationOverlayProvider = DoubleCheck.provider(FrameworkModule_ProvidesNavigationOverlayFactory.create(frameworkModuleParam));
      this.providesSharedAppScopeProvider = DoubleCheck.provider(FrameworkModule_ProvidesSharedAppScopeFactory.create(frameworkModuleParam));
      this.locationPermissionPreferencesProvider = DoubleCheck.provider(LocationPermissionPreferences_Factory.create(contextProvider));
    }

    @Override
    public ConfigRepository configRepository() {
      return configRepositoryProvider.get();
    }

    @Override
    public Config config() {
      return providesCurrentConfigProvider.get();
    }

    @Override
    public List<UiModule> uiModules() {
      return providesUiModulesProvider.get();
    }

    @Override
    public List<ShortcutInfo> appShortcuts() {
      return providesAppShortcutsProvider.get();
    }

    @Override
    public Map<Integer, MenuItem> navigationItems() {
      // Unlike the other accessors, this result is not cached: each call combines the cached UI
      // module list and navigation overlay again through the module's provides method.
      return FrameworkModule_ProvidesNavigationItemsFactory.providesNavigationItems(frameworkModule, providesUiModulesProvider.get(), providesNavigationOverlayProvider.get());
    }

    @Override
    public Map<Integer, MenuItem> navigationOverlay() {
      return providesNavigationOverlayProvider.get();
    }

    @Override
    public CoroutineScope sharedScope() {
      return providesSharedAppScopeProvider.get();
    }

    @Override
    public LocationPermissionPreferences locationPrefs() {
      return locationPermissionPreferencesProvider.get();
    }

    @Override
    public BaseFrameworkPreferences frameworkPrefs() {
      // Makes a new preferences wrapper from the stored Context on every call; no provider caches
      // it.
      return new BaseFrameworkPreferences(context);
    }
  }
}
