/*
 * Provides WhatsNewPreferences; the method has no scope, so every request gets a new one.
 */
package com.fensanix.features.whatsnew.di

import android.content.Context
import com.fensanix.features.whatsnew.utils.WhatsNewPreferences
import dagger.Module
import dagger.Provides

@Module
class WhatsNewModule {
    @Provides
    fun providePreferences(context: Context) = WhatsNewPreferences(context)
}
