/*
 * The what's new feature's UiModule. It has no entry screen and one drawer item under key 80 that
 * opens ReleasesActivity. The navigation overlay can replace that item under the same key.
 */
package com.fensanix.features.whatsnew.di

import android.content.Context
import com.fensanix.features.whatsnew.ui.activity.ReleasesActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem

class WhatsNewUiModule(context: Context) : UiModule(context) {
    override val menuItems: Map<Int, MenuItem> = mapOf(80 to FeatureMenuItem(ReleasesActivity::class.java))
}
