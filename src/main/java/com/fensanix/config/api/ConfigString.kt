package com.fensanix.config.api

/**
 * A text of the operator config, a plain JSON string.
 */
class ConfigString(val value: String)
