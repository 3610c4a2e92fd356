package com.fensanix.framework.util

import android.text.format.DateUtils
import org.joda.time.LocalDate

/**
 * Parses a "yyyy-MM-dd" date.
 */
fun String.asLocalDate(): LocalDate = LocalDate.parse(this)

/**
 * The date as it is shown to a passenger, such as "12 Mar 2026".
 */
fun LocalDate.asDateDisplay(): String = toString("d MMM yyyy")

/**
 * How far the date is from today, such as "Tomorrow" or "3 days ago".
 */
fun LocalDate.asApproxDate(): String = DateUtils.getRelativeTimeSpanString(
    toDateTimeAtStartOfDay().millis,
    LocalDate.now().toDateTimeAtStartOfDay().millis,
    DateUtils.DAY_IN_MILLIS,
).toString()

/**
 * A range from the first date to the second; with no second date the range is open-ended.
 */
fun Pair<LocalDate, LocalDate?>.asDateRange(): String =
    "${first.asDateDisplay()} – ${second?.asDateDisplay() ?: ""}".trimEnd()
