/*
 * An operator of lines, known only by its name.
 */
package com.fensanix.features.lines.api

class LineOperator(val name: String)
