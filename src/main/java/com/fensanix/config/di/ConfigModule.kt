/*
 * Provides the config-side network stack under the HalApi qualifier: one Retrofit on the
 * CONFIG_API URL, and the operator and config services built from it, plus the repository's
 * current Config.
 */
package com.fensanix.config.di

import com.fensanix.BuildConfig
import com.fensanix.api.helper.OperatorApiService
import com.fensanix.config.api.Config
import com.fensanix.config.api.helper.ConfigApiService
import com.fensanix.config.api.repository.ConfigRepository
import com.fensanix.framework.di.HalApi
import com.fensanix.framework.di.apiUrl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class ConfigModule {

    @Provides
    @Singleton
    @HalApi
    fun providesRetrofit(@HalApi client: OkHttpClient, @HalApi builder: Retrofit.Builder): Retrofit =
        builder.client(client).baseUrl(apiUrl(BuildConfig.CONFIG_API)).build()

    @Provides
    @Singleton
    @HalApi
    fun providesOperatorApiService(@HalApi retrofit: Retrofit): OperatorApiService =
        retrofit.create(OperatorApiService::class.java)

    @Provides
    @Singleton
    @HalApi
    fun providesConfigApiService(@HalApi retrofit: Retrofit): ConfigApiService =
        retrofit.create(ConfigApiService::class.java)

    /**
     * Singleton: the Config the repository holds at the first request is served afterwards, even
     * if the repository later holds another.
     */
    @Provides
    @Singleton
    fun providesCurrentConfig(repository: ConfigRepository): Config = repository.config
}
