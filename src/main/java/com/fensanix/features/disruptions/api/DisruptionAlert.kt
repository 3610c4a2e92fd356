package com.fensanix.features.disruptions.api

/**
 * A disruption, with the hrefs of the lines it affects.
 */
class DisruptionAlert(val title: String, val lineHrefs: List<String>)
