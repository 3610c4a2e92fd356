/*
 * Root singleton Dagger component over FrameworkModule, ApiModule and ConfigModule, with the
 * Context bound by its builder. Its accessors hand the framework's shared objects to code outside
 * the graph.
 */
package com.fensanix.framework.di

import android.content.Context
import android.content.pm.ShortcutInfo
import com.fensanix.config.api.Config
import com.fensanix.config.api.repository.ConfigRepository
import com.fensanix.config.di.ConfigModule
import com.fensanix.framework.api.preference.BaseFrameworkPreferences
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import com.fensanix.framework.util.gps.LocationPermissionPreferences
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Singleton
@Component(modules = [FrameworkModule::class, ApiModule::class, ConfigModule::class])
interface FrameworkComponent {
    fun configRepository(): ConfigRepository
    fun config(): Config
    /**
     * The binding is singleton, so every call returns the same list, and modules added to it show
     * up in later navigationItems results.
     */
    fun uiModules(): MutableList<UiModule>
    fun appShortcuts(): MutableList<ShortcutInfo>
    /**
     * Unscoped, so each call merges the current modules and overlay afresh.
     */
    fun navigationItems(): Map<Int, MenuItem>
    fun navigationOverlay(): MutableMap<Int, MenuItem>
    @SharedAppScope fun sharedScope(): CoroutineScope
    fun locationPrefs(): LocationPermissionPreferences
    fun frameworkPrefs(): BaseFrameworkPreferences

    @Component.Builder
    interface Builder {
        /**
         * Binds the Context that the modules' Context parameters receive; build() fails if no
         * Context was given.
         */
        @BindsInstance fun context(context: Context): Builder
        fun apiModule(apiModule: ApiModule): Builder
        fun frameworkModule(frameworkModule: FrameworkModule): Builder
        fun configModule(configModule: ConfigModule): Builder
        fun build(): FrameworkComponent
    }
}
