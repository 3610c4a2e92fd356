package com.fensanix.framework.di

import android.content.pm.ShortcutInfo
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
open class FrameworkModule {

    @Provides
    @Singleton
    fun providesUiModules(): MutableList<UiModule> = mutableListOf()

    @Provides
    @Singleton
    fun providesAppShortcuts(): MutableList<ShortcutInfo> = mutableListOf()

    @Provides
    @Singleton
    open fun providesNavigationOverlay(): MutableMap<Int, MenuItem> = mutableMapOf()

    /**
     * Outlives every screen: work started here, such as the config update, is not cancelled when
     * the screen that started it finishes.
     */
    @Provides
    @Singleton
    @SharedAppScope
    fun providesSharedAppScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The registered modules' items, then the overlay's, which replace a module's item under the
     * same key.
     */
    @Provides
    fun providesNavigationItems(uiModules: List<UiModule>, overlay: Map<Int, MenuItem>): Map<Int, MenuItem> =
        uiModules.flatMap { it.menuItems.toList() }.toMap() + overlay
}
