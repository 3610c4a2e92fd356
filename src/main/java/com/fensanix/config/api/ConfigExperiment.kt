/*
 * Wraps one experiment's enabled flag and optional expiry date from JSON.
 */
package com.fensanix.config.api

import com.squareup.moshi.Json
import org.joda.time.LocalDate

class ConfigExperiment(_enabled: Boolean = false, expires: LocalDate? = null) {
    @Json(name="enabled") var _enabled = _enabled
    @Json(name="expires") var expires: LocalDate? = expires

    /**
     * An expiry of today already counts as off.
     */
    val enabled: Boolean
        get() = (expires?.isAfter(LocalDate.now()) ?: true) && _enabled

}
