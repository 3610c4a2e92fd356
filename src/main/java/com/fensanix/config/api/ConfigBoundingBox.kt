package com.fensanix.config.api

/**
 * The area the operator serves, from the operator API; it is kept in memory only.
 */
data class ConfigBoundingBox(val left: Double, val top: Double, val right: Double, val bottom: Double)
