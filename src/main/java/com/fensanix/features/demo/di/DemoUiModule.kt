/*
 * The demo feature's UiModule, which Dagger can build from a Context.
 */
package com.fensanix.features.demo.di

import android.content.Context
import com.fensanix.framework.di.UiModule
import javax.inject.Inject

class DemoUiModule @Inject constructor(context: Context) : UiModule(context)
