/*
 * Gives any object the shared FrameworkComponent stored in BaseFrameworkApplication's companion,
 * along with the features, modules, tokens and experiments sections of its config, and casts a
 * Context, Activity or Fragment to the application.
 */
@file:JvmName("BaseFrameworkApplicationKt")

package com.fensanix.framework

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.fensanix.config.api.ConfigExperiment
import com.fensanix.config.api.ConfigFeatures
import com.fensanix.config.api.ConfigModules
import com.fensanix.config.api.ConfigTokens
import com.fensanix.framework.di.FrameworkComponent

/**
 * Throws NullPointerException if the companion's frameworkComponent has not been assigned yet, and
 * the config helpers below fail the same way because they all call this.
 */
fun Any.frameworkComponent(): FrameworkComponent =
    BaseFrameworkApplication.frameworkComponent!!
fun Context.framework(): FrameworkComponent =
    frameworkComponent()
fun Any.features(): ConfigFeatures =
    frameworkComponent().config().features
fun Any.modules(): ConfigModules =
    frameworkComponent().config().modules
fun Any.tokens(): ConfigTokens =
    frameworkComponent().config().tokens
fun Any.experiments(): Map<String, ConfigExperiment> =
    frameworkComponent().config().experiments

/**
 * These casts throw ClassCastException unless the application class extends
 * BaseFrameworkApplication.
 */
val Context.baseApplication: BaseFrameworkApplication
    get() = applicationContext as BaseFrameworkApplication

val Activity.baseApplication: BaseFrameworkApplication
    get() = applicationContext as BaseFrameworkApplication

/**
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
val Fragment.baseApplication: BaseFrameworkApplication
    get() = requireActivity().applicationContext as BaseFrameworkApplication

// Named apart on the JVM from the getter of Context.baseApplication, which has the same signature
@JvmName("baseApplicationOf")
fun getBaseApplication(context: Context): BaseFrameworkApplication = context.baseApplication
