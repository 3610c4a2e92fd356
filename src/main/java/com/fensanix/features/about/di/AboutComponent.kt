/*
 * A subcomponent of AppComponent that injects AboutActivity with its parent's bindings.
 */
package com.fensanix.features.about.di

import com.fensanix.features.about.ui.activity.AboutActivity
import dagger.Subcomponent

@Subcomponent
interface AboutComponent {
    fun inject(activity: AboutActivity)
}
