package com.fensanix.config.api

/**
 * The "api" section of the operator config. The app reads none of its keys; any JSON object maps
 * to a new empty instance.
 */
class ConfigApi
