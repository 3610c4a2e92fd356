package com.fensanix.framework

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build

import androidx.multidex.MultiDexApplication

import com.fensanix.api.model.AboutItem
import com.fensanix.config.di.ConfigModule
import com.fensanix.framework.di.ApiModule
import com.fensanix.framework.di.FrameworkComponent
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem

open class BaseFrameworkApplication: MultiDexApplication() {

    companion object {
        lateinit var appContext:Context
        @JvmStatic
        var SEARCH_FRAGMENT_PAGES = 2
        /**
         * Stays null until a subclass assigns it; the base initFrameworkComponent leaves it unset.
         */
        var frameworkComponent: FrameworkComponent? = null
    }

    protected val frameworkModule = FrameworkModule()
    protected val apiModule = ApiModule()
    protected val configModule = ConfigModule()

    open fun initFrameworkModule() = frameworkModule

    override fun onCreate() {
        // Assigned before super.onCreate and the hooks below, so anything they run can already
        // read appContext.
        appContext = this
        super.onCreate()

        // Runs before loadAppConfig so an override there can use the component set up here.
        initFrameworkComponent()
        loadAppConfig()
    }

    /**
     * You should override this method to load your app
     * configuration. Called from onCreate.
     */
    open fun loadAppConfig() {

    }

    open fun initFrameworkComponent() {

    }

    open fun updateAppShortcuts() {
        // ShortcutManager only exists from API 25 (N_MR1); older devices keep no dynamic
        // shortcuts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return
        }

        setupAppShortcuts(frameworkComponent().appShortcuts())
        getSystemService(ShortcutManager::class.java)?.apply {
            val shortcuts = frameworkComponent!!.appShortcuts()
            // Replaces the whole dynamic set; updateShortcuts then refreshes pinned shortcuts with
            // matching ids.
            dynamicShortcuts = shortcuts
            updateShortcuts(shortcuts)
        }
    }

    /**
     * Setup app shortcuts. Called each time updateAppShortcuts is called.
     * You must call BaseFrameworkApplication.updateAppShortcuts to force update shortcuts.
     */
    open fun setupAppShortcuts(shortcuts: MutableList<ShortcutInfo>){}

    open fun initComponents() {}

    open fun postCreate() {}

    /**
     * Modules can register here
     */
    open fun setupModules(modules: List<UiModule>) {

    }

    /**
     * Where menu items can overide or add itens
     */
    open fun setupNavigation(overlay: Map<Int, MenuItem>) {

    }

    /**
     * Where about fragment items can overide or add itens
     */
    open fun setupAboutItems(items: List<AboutItem>) {

    }

    open fun setup()  {

    }
}
