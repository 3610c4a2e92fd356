/*
 * The offboarding feature's UiModule, with the defaults: no entry screen and no menu items.
 */
package com.fensanix.features.offboarding.di

import android.content.Context
import com.fensanix.framework.di.UiModule

class DecommissionedUiModule(context: Context) : UiModule(context)
