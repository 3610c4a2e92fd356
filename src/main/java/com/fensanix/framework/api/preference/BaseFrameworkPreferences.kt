/*
 * Open base for the framework's preferences, holding only a Context.
 */
package com.fensanix.framework.api.preference

import android.content.Context

open class BaseFrameworkPreferences(val context: Context)
