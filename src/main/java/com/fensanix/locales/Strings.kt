package com.fensanix.locales

import androidx.annotation.StringRes
import com.fensanix.framework.BaseFrameworkApplication

/**
 * A string of the app's resources formatted with [args], callable where no Context is at hand,
 * such as in a ViewHolder.
 */
fun Any.str(@StringRes id: Int, vararg args: Any): String =
    BaseFrameworkApplication.appContext.getString(id, *args)
