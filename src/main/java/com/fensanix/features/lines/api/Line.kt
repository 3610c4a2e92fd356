package com.fensanix.features.lines.api

/**
 * A bus line. [operator] is the key of its operator; its links are the lines run together with it.
 */
class Line(
    val id: String,
    val name: String,
    val href: String,
    val operator: String,
    val detail: String?,
    val description: String,
    val links: Links = Links(),
) {
    val linkedLines: List<Line>
        get() = links.lines

    class Links(val lines: List<Line> = emptyList())
}
