package com.fensanix.features.lines.api

/**
 * A change to the network from [effectiveDate] ("yyyy-MM-dd"): the lines it revises, or stops
 * when [discontinued].
 */
class JNetworkChange(val effectiveDate: String, val discontinued: Boolean, val line: List<Line>)
