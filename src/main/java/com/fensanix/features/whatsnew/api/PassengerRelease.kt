package com.fensanix.features.whatsnew.api

import org.joda.time.LocalDate

/**
 * A release note: the apps it is for (by app name), the version and date of the release, and
 * what changed in it.
 */
class PassengerRelease(
    val apps: List<String>,
    val version: String,
    val date: LocalDate,
    val notes: List<String>,
)
