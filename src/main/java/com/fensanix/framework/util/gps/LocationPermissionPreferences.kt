/*
 * Singleton holder of a Context, injected by constructor, with no other state.
 */
package com.fensanix.framework.util.gps

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationPermissionPreferences @Inject constructor(val context: Context)
