/*
 * Builds the application's dependency graph: a builder collects a Context and an AppModule, and
 * the component implementation wires each binding into a provider that its accessors and injectors
 * read from. Network objects pass along a chain, from a shared OkHttp builder to an HTTP client
 * and a Retrofit builder, then to Retrofit, the release API service and the release repository
 * that the launch and releases screens receive. Child components keep a reference to the parent
 * implementation so they can reach its context provider and shared repository.
 */
package com.fensanix.di;

import android.content.Context;

import com.fensanix.LaunchActivity;
import com.fensanix.LaunchActivity_MembersInjector;
import com.fensanix.api.model.AboutItem;
import com.fensanix.features.about.di.AboutComponent;
import com.fensanix.features.about.di.AboutUiModule;
import com.fensanix.features.about.ui.activity.AboutActivity;
import com.fensanix.features.demo.di.DemoUiModule;
import com.fensanix.features.demo.di.DemoUiModule_Factory;
import com.fensanix.features.licence.di.LicenceComponent;
import com.fensanix.features.licence.di.LicenceUiModule;
import com.fensanix.features.offboarding.di.DecommissionedUiModule;
import com.fensanix.features.update.di.UpdateUiModule;
import com.fensanix.features.whatsnew.api.helper.ReleaseApiService;
import com.fensanix.features.whatsnew.api.helper.ReleaseRepository;
import com.fensanix.features.whatsnew.api.helper.ReleaseRepository_Factory;
import com.fensanix.features.whatsnew.di.WhatsNewComponent;
import com.fensanix.features.whatsnew.di.WhatsNewModule;
import com.fensanix.features.whatsnew.di.WhatsNewModule_ProvidePreferencesFactory;
import com.fensanix.features.whatsnew.di.WhatsNewUiModule;
import com.fensanix.features.whatsnew.ui.activity.ReleasesActivity;
import com.fensanix.features.whatsnew.ui.activity.ReleasesActivity_MembersInjector;
import com.fensanix.features.whatsnew.utils.WhatsNewPreferences;
import com.fensanix.framework.di.ApiModule;
import com.fensanix.framework.di.ApiModule_ProvidesHalApiOkHttpClientFactory;
import com.fensanix.framework.di.ApiModule_ProvidesOkHttpClientBuilderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs, and each setter returns the builder so calls can be chained.
   */
  private static final class Builder implements AppComponent.Builder {
    private Context context;

    private AppModule appModule;

    @Override
    public Builder context(Context context) {
      // A null context throws here, at the call site, instead of surfacing later during build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // Both inputs are mandatory, so build throws if either setter was never called rather than
      // creating a graph with a missing context or module.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The builder has no setter for ApiModule, so each graph gets a fresh instance made here.
      return new AppComponentImpl(new ApiModule(), appModule, context);
    }
  }

  /**
   * Holds one provider per binding, and the constructor assigns all of them, so any accessor or
   * injector can be used as soon as build returns.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<Context> contextProvider;

    private Provider<AppUiModule> providesAppUiModuleProvider;

    private Provider<DecommissionedUiModule> providesDecommissionedUiModuleProvider;

    private Provider<UpdateUiModule> providesUpdateUiModuleProvider;

    private Provider<WhatsNewUiModule> providesWhatsNewUiModuleProvider;

    private Provider<LicenceUiModule> providesLicenceUiModuleProvider;

    private Provider<AboutUiModule> providesAboutUiModuleProvider;

    private Provider<DemoUiModule> demoUiModuleProvider;

    private Provider<Retrofit.Builder> providesRetrofitBuilderProvider;

    private Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider;

    private Provider<OkHttpClient> providesHalApiOkHttpClientProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    private Provider<ArrayList<AboutItem>> aboutItemsProvider;

    private Provider<ReleaseApiService> providesReleaseApiServiceProvider;

    private Provider<ReleaseRepository> releaseRepositoryProvider;

    private AppComponentImpl(ApiModule apiModuleParam, AppModule appModule, Context contextParam) {
      initialize(apiModuleParam, appModule, contextParam);
    }

    private void initialize(final ApiModule apiModuleParam, final AppModule appModule,
        final Context contextParam) {
      // The context is wrapped unchanged, so every binding that needs it receives the exact object
      // passed to the builder.
      this.contextProvider = InstanceFactory.create(contextParam);
      // DoubleCheck memoizes the wrapped factory, so the first get creates the UI module and later
      // calls, from any thread, return that same object. Each of these modules is therefore a
      // single instance per graph.
      this.providesAppUiModuleProvider = DoubleCheck.provider(AppModule_ProvidesAppUiModuleFactory.create(appModule, contextProvider));
      this.providesDecommissionedUiModuleProvider = DoubleCheck.provider(AppModule_ProvidesDecommissionedUiModuleFactory.create(appModule, contextProvider));
      this.providesUpdateUiModuleProvider = DoubleCheck.provider(AppModule_ProvidesUpdateUiModuleFactory.create(appModule, contextProvider));
      this.providesWhatsNewUiModuleProvider = DoubleCheck.provider(AppModule_ProvidesWhatsNewUiModuleFactory.create(appModule, contextProvider));
      this.providesLicenceUiModuleProvider = DoubleCheck.provider(AppModule_ProvidesLicenceUiModuleFactory.create(appModule, contextProvider));
      this.providesAboutUiModuleProvider = DoubleCheck.provider(AppModule_ProvidesAboutUiModuleFactory.create(appModule, contextProvider));
      this.demoUiModuleProvider = DoubleCheck.provider(DemoUiModule_Factory.create(contextProvider));
      // Order matters from here on, because each create call captures the current value of the
      // provider fields it is given. A provider must be assigned before any provider that depends
      // on it, which is why the OkHttp builder comes first: two later bindings take it.
      this.providesOkHttpClientBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesOkHttpClientBuilderFactory.create(apiModuleParam, contextProvider));
      this.providesHalApiOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiOkHttpClientFactory.create(apiModuleParam, providesOkHttpClientBuilderProvider));
      // The HTTP client above and this Retrofit builder both receive the same memoized OkHttp
      // builder, so they start from one shared builder object.
      this.providesRetrofitBuilderProvider = DoubleCheck.provider(AppModule_ProvidesRetrofitBuilderFactory.create(appModule, providesOkHttpClientBuilderProvider));
      // Retrofit combines the client and the Retrofit builder, so both of those providers must
      // already be assigned when this line runs.
      this.providesRetrofitProvider = DoubleCheck.provider(AppModule_ProvidesRetrofitFactory.create(appModule, providesHalApiOkHttpClientProvider, providesRetrofitBuilderProvider));
      // About items depend on no other binding, and the memoized list is the same ArrayList object
      // on every request, so a change one caller makes is seen by later callers.
      this.aboutItemsProvider = DoubleCheck.provider(AppModule_AboutItemsFactory.create(appModule));
      this.providesReleaseApiServiceProvider = DoubleCheck.provider(AppModule_ProvidesReleaseApiServiceFactory.create(appModule, providesRetrofitProvider));
      // The release repository sits at the end of the chain (Retrofit, then the release API
      // service, then this repository), and the single memoized instance is shared by the launch
      // and releases screens.
      this.releaseRepositoryProvider = DoubleCheck.provider(ReleaseRepository_Factory.create(providesReleaseApiServiceProvider));
    }

    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }

    @Override
    public ArrayList<AboutItem> aboutItems() {
      return aboutItemsProvider.get();
    }

    @Override
    public AppUiModule appUiModule() {
      return providesAppUiModuleProvider.get();
    }

    @Override
    public DecommissionedUiModule decommissionedUiModule() {
      return providesDecommissionedUiModuleProvider.get();
    }

    @Override
    public UpdateUiModule updateUiModule() {
      return providesUpdateUiModuleProvider.get();
    }

    @Override
    public WhatsNewUiModule whatsNewUiModule() {
      return providesWhatsNewUiModuleProvider.get();
    }

    @Override
    public LicenceUiModule licenceUiModule() {
      return providesLicenceUiModuleProvider.get();
    }

    @Override
    public AboutUiModule aboutUiModule() {
      return providesAboutUiModuleProvider.get();
    }

    @Override
    public DemoUiModule demoUiModule() {
      return demoUiModuleProvider.get();
    }

    @Override
    public WhatsNewComponent whatsNewComponent() {
      // Unlike the memoized bindings, each call creates a new child component with its own scoped
      // providers, while anything the child reads from the parent stays shared.
      return new WhatsNewComponentImpl(appComponentImpl);
    }

    @Override
    public LicenceComponent licenceComponent() {
      return new LicenceComponentImpl(appComponentImpl);
    }

    @Override
    public AboutComponent aboutComponent() {
      return new AboutComponentImpl(appComponentImpl);
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      // The launch screen needs only the release repository and receives the graph-wide instance.
      LaunchActivity_MembersInjector.injectReleaseRepository(instance, releaseRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Child graph for the releases screen, which adds a preferences binding on top of the parent's
   * context and release repository.
   */
  private static final class WhatsNewComponentImpl implements WhatsNewComponent {
    private final WhatsNewModule whatsNewModule;

    private final AppComponentImpl appComponentImpl;

    private final WhatsNewComponentImpl whatsNewComponentImpl = this;

    private Provider<WhatsNewPreferences> providePreferencesProvider;

    private WhatsNewComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      // The module is created here rather than passed in, so each child instance gets its own.
      this.whatsNewModule = new WhatsNewModule();
      initialize();
    }

    private void initialize() {
      // Preferences are memoized per child component and built from the parent's context, so two
      // separate calls to whatsNewComponent yield two separate preference objects.
      this.providePreferencesProvider = DoubleCheck.provider(WhatsNewModule_ProvidePreferencesFactory.create(whatsNewModule, appComponentImpl.contextProvider));
    }

    @Override
    public void inject(ReleasesActivity activity) {
      injectReleasesActivity(activity);
    }

    private ReleasesActivity injectReleasesActivity(ReleasesActivity instance) {
      ReleasesActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // The repository comes from the parent provider, so the releases screen and the launch
      // screen share one instance.
      ReleasesActivity_MembersInjector.injectReleaseRepository(instance, appComponentImpl.releaseRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds a reference to the parent graph and declares no providers of its own.
   */
  private static final class LicenceComponentImpl implements LicenceComponent {
    private final AppComponentImpl appComponentImpl;

    private final LicenceComponentImpl licenceComponentImpl = this;

    private LicenceComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class AboutComponentImpl implements AboutComponent {
    private final AppComponentImpl appComponentImpl;

    private final AboutComponentImpl aboutComponentImpl = this;

    private AboutComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AboutActivity activity) {
    }
  }
}
