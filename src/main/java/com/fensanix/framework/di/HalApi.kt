package com.fensanix.framework.di

import javax.inject.Qualifier

/**
 * Marks the client, Retrofit and services of the operator's HAL API.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HalApi
