package com.fensanix.di

import android.content.Context
import com.fensanix.features.about.ui.activity.AboutActivity
import com.fensanix.framework.di.UiModule

/**
 * The app's entry module: the app opens on the About screen.
 */
class AppUiModule(context: Context) : UiModule(context) {
    override val entryClass: Class<*> = AboutActivity::class.java
}
