/*
 * Subcomponent with WhatsNewModule that fills ReleasesActivity's @Inject fields when onCreate
 * calls inject.
 */
package com.fensanix.features.whatsnew.di

import com.fensanix.features.whatsnew.ui.activity.ReleasesActivity
import dagger.Subcomponent

@Subcomponent(modules = [WhatsNewModule::class])
interface WhatsNewComponent {
    fun inject(activity: ReleasesActivity)
}
