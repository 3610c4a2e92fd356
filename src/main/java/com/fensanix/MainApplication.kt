/*
 * Builds the framework and app dependency graphs and plugs the app's screens into the framework.
 * loadAppConfig fixes the order: config defaults from the raw resource, then the saved config from
 * filesDir, then the app component, then setup, and only after that a background check for a newer
 * config. setup reads appComponent, so it must run after initComponents.
 */
package com.fensanix

import com.fensanix.di.AppComponent
import com.fensanix.di.AppModule
import com.fensanix.di.DaggerAppComponent
import com.fensanix.framework.BaseFrameworkApplication
import com.fensanix.framework.di.DaggerFrameworkComponent
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.frameworkComponent
import kotlinx.coroutines.launch

class MainApplication : BaseFrameworkApplication() {

    /**
     * Reading this before initComponents has run throws UninitializedPropertyAccessException;
     * Context.appComponent() reads it.
     */
    lateinit var appComponent: AppComponent
        private set

    override fun initFrameworkComponent() {
        frameworkComponent = DaggerFrameworkComponent.builder()
            .context(this)
            .apiModule(apiModule)
            .frameworkModule(initFrameworkModule())
            .configModule(configModule)
            .build()
    }

    override fun loadAppConfig() {
        val configRepository = frameworkComponent().configRepository()
        // use closes the resource stream whether loadDefaults returns or throws.
        resources.openRawResource(R.raw.config).use { configRepository.loadDefaults(it) }
        configRepository.load(filesDir)

        initComponents()
        setup()

        // The update check runs in the framework's shared coroutine scope, so loadAppConfig
        // returns without waiting for it.
        frameworkComponent().sharedScope().launch { configRepository.checkForUpdates() }
    }

    override fun initComponents() {
        appComponent = DaggerAppComponent.builder()
            .context(this)
            .appModule(AppModule())
            .build()
    }

    override fun setup() {
        setupModules(frameworkComponent().uiModules())
        setupNavigation(frameworkComponent().navigationOverlay())
        setupAboutItems(appComponent.aboutItems())
        updateAppShortcuts()
    }

    /**
     * Registers the app's modules, the entry module first. setup() runs again after a config
     * update, so the previous component's modules are replaced.
     */
    override fun setupModules(modules: List<UiModule>) {
        (modules as MutableList<UiModule>).apply {
            clear()
            add(appComponent.appUiModule())
            add(appComponent.whatsNewUiModule())
            add(appComponent.aboutUiModule())
            add(appComponent.licenceUiModule())
            add(appComponent.updateUiModule())
            add(appComponent.decommissionedUiModule())
            add(appComponent.demoUiModule())
        }
    }
}
