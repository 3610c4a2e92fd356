package com.fensanix.moose.util

import com.fensanix.features.disruptions.api.DisruptionAlert
import com.fensanix.features.lines.api.Line

/**
 * The alerts that affect the line with [href] or one of its [links].
 */
fun List<DisruptionAlert>.filterHref(href: String, links: List<Line>): List<DisruptionAlert> {
    val hrefs = links.map { it.href } + href
    return filter { alert -> alert.lineHrefs.any { it in hrefs } }
}
