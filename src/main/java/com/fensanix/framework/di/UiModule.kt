package com.fensanix.framework.di

import android.content.Context
import android.os.Bundle
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem

/**
 * A feature's part of the app's UI, registered by the application in setupModules. The first
 * registered module with an entryClass is the screen the app opens on, and each module adds its
 * navigation items, keyed by their place in the navigation drawer.
 */
abstract class UiModule(val context: Context) {
    open val entryClass: Class<*>? = null
    open val entryBundle: Bundle? = null
    open val menuItems: Map<Int, MenuItem> = emptyMap()
}
