/*
 * Declares the app's singleton dependency graph, built from AppModule and ApiModule with the
 * application Context bound as an instance. MainApplication builds it through the Builder and
 * reads the UI modules and About items from it. Screens reach it through Context.appComponent()
 * and inject themselves through the subcomponent accessors.
 */
package com.fensanix.di

import android.content.Context
import com.fensanix.LaunchActivity
import com.fensanix.MainApplication
import com.fensanix.api.model.AboutItem
import com.fensanix.features.about.di.AboutComponent
import com.fensanix.features.about.di.AboutUiModule
import com.fensanix.features.demo.di.DemoUiModule
import com.fensanix.features.licence.di.LicenceComponent
import com.fensanix.features.licence.di.LicenceUiModule
import com.fensanix.features.offboarding.di.DecommissionedUiModule
import com.fensanix.features.update.di.UpdateUiModule
import com.fensanix.features.whatsnew.di.WhatsNewComponent
import com.fensanix.features.whatsnew.di.WhatsNewUiModule
import com.fensanix.framework.di.ApiModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, ApiModule::class])
interface AppComponent {
    /**
     * Fills LaunchActivity's injected fields, here its releaseRepository.
     */
    fun inject(activity: LaunchActivity)
    /**
     * A singleton binding: every caller gets the same mutable ArrayList, so additions made by one
     * caller are seen by all.
     */
    fun aboutItems(): ArrayList<AboutItem>
    fun appUiModule(): AppUiModule
    fun decommissionedUiModule(): DecommissionedUiModule
    fun updateUiModule(): UpdateUiModule
    fun whatsNewUiModule(): WhatsNewUiModule
    fun licenceUiModule(): LicenceUiModule
    fun aboutUiModule(): AboutUiModule
    fun demoUiModule(): DemoUiModule
    fun whatsNewComponent(): WhatsNewComponent
    fun licenceComponent(): LicenceComponent
    fun aboutComponent(): AboutComponent

    @Component.Builder
    interface Builder {
        /**
         * The Context passed here is what every Context-taking provider in AppModule receives.
         */
        @BindsInstance fun context(context: Context): Builder
        fun appModule(appModule: AppModule): Builder
        fun build(): AppComponent
    }
}

/**
 * The component that MainApplication built last.
 */
fun Context.appComponent(): AppComponent = (applicationContext as MainApplication).appComponent
