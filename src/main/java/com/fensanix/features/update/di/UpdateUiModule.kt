/*
 * The update feature's UiModule, with the defaults: no entry screen and no menu items.
 */
package com.fensanix.features.update.di

import android.content.Context
import com.fensanix.framework.di.UiModule

class UpdateUiModule(context: Context) : UiModule(context)
