package com.fensanix.framework.di

import javax.inject.Qualifier

/**
 * Marks the coroutine scope that the whole app shares.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SharedAppScope
