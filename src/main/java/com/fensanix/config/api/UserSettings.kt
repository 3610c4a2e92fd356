/*
 * Declares UserSettings, an empty class with no fields or methods.
 */
package com.fensanix.config.api

class UserSettings
