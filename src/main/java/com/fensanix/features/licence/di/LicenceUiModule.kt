/*
 * The licence feature's UiModule, with UiModule's defaults: no entry screen and no items.
 */
package com.fensanix.features.licence.di

import android.content.Context
import com.fensanix.framework.di.UiModule

class LicenceUiModule(context: Context) : UiModule(context)
