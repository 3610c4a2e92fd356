/*
 * Supplies the app-level bindings: one singleton UI module per feature, each built from the
 * application Context, the Retrofit stack pointed at the gateway URL, the release API service
 * created from it, and the default About rows.
 */
package com.fensanix.di

import android.content.Context
import com.fensanix.BuildConfig
import com.fensanix.R
import com.fensanix.api.model.AboutItem
import com.fensanix.features.about.di.AboutUiModule
import com.fensanix.features.licence.di.LicenceUiModule
import com.fensanix.features.offboarding.di.DecommissionedUiModule
import com.fensanix.features.update.di.UpdateUiModule
import com.fensanix.features.whatsnew.api.helper.ReleaseApiService
import com.fensanix.features.whatsnew.di.WhatsNewUiModule
import com.fensanix.framework.di.HalApi
import com.fensanix.framework.di.apiRetrofitBuilder
import com.fensanix.framework.di.apiUrl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class AppModule {

    /**
     * Singleton, so repeated calls on one component, such as those in setupModules, return the
     * same instance.
     */
    @Provides @Singleton
    fun providesAppUiModule(context: Context) = AppUiModule(context)

    @Provides @Singleton
    fun providesDecommissionedUiModule(context: Context) = DecommissionedUiModule(context)

    @Provides @Singleton
    fun providesUpdateUiModule(context: Context) = UpdateUiModule(context)

    @Provides @Singleton
    fun providesWhatsNewUiModule(context: Context) = WhatsNewUiModule(context)

    @Provides @Singleton
    fun providesLicenceUiModule(context: Context) = LicenceUiModule(context)

    @Provides @Singleton
    fun providesAboutUiModule(context: Context) = AboutUiModule(context)

    @Suppress("UNUSED_PARAMETER")
    @Provides @Singleton
    fun providesRetrofitBuilder(builder: OkHttpClient.Builder): Retrofit.Builder = apiRetrofitBuilder()

    /**
     * Takes the HalApi-qualified client but the unqualified builder above; the base URL is apiUrl
     * applied to BuildConfig.gatewayUrl.
     */
    @Provides @Singleton
    fun providesRetrofit(@HalApi client: OkHttpClient, builder: Retrofit.Builder): Retrofit =
        builder.client(client).baseUrl(apiUrl(BuildConfig.gatewayUrl)).build()

    /**
     * The app's own rows of the About screen; setupAboutItems may add more.
     */
    @Provides @Singleton
    fun aboutItems(): ArrayList<AboutItem> = arrayListOf(
        AboutItem(R.string.about_application, BuildConfig.APPLICATION_ID),
        AboutItem(R.string.about_version, "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"),
    )

    /**
     * Uses the unqualified Retrofit above, not ConfigModule's HalApi one.
     */
    @Provides @Singleton
    fun providesReleaseApiService(retrofit: Retrofit): ReleaseApiService =
        retrofit.create(ReleaseApiService::class.java)
}
