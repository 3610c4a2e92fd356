/*
 * Puts the About screen into the navigation menu as one FeatureMenuItem for AboutActivity, stored
 * under key 90.
 */
package com.fensanix.features.about.di

import android.content.Context
import com.fensanix.features.about.ui.activity.AboutActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem

class AboutUiModule(context: Context) : UiModule(context) {
    override val menuItems: Map<Int, MenuItem> = mapOf(90 to FeatureMenuItem(AboutActivity::class.java))
}
