/*
 * A singleton-scoped injectable class with no constructor arguments or members.
 */
package com.fensanix.mapping.api.repository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationRepository @Inject constructor()
