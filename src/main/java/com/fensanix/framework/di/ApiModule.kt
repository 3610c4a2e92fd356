package com.fensanix.framework.di

import android.content.Context
import com.fensanix.api.ApiResponseCallAdapterFactory
import com.fensanix.config.api.repository.ConfigRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The base URL of the operator's APIs: the system property api.url where it is set, so that a run
 * can point them at a server on this machine, else [default].
 */
fun apiUrl(default: String): String = System.getProperty("api.url") ?: default

/**
 * Reads JSON with the config's Moshi, and returns each call as an ApiResponse.
 */
fun apiRetrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
    .addConverterFactory(MoshiConverterFactory.create(ConfigRepository.moshi))
    .addCallAdapterFactory(ApiResponseCallAdapterFactory())

@Module
class ApiModule {

    @Suppress("UNUSED_PARAMETER")
    @Provides
    @Singleton
    fun providesOkHttpClientBuilder(context: Context): OkHttpClient.Builder = OkHttpClient.Builder()

    @Provides
    @Singleton
    @HalApi
    fun providesHalApiOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    @Provides
    @Singleton
    @HalApi
    fun providesHalApiRetrofitBuilder(): Retrofit.Builder = apiRetrofitBuilder()
}
