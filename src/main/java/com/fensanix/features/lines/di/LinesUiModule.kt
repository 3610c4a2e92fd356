package com.fensanix.features.lines.di

import android.content.Context
import android.content.Intent
import com.fensanix.features.lines.api.JNetworkChange
import com.fensanix.features.lines.api.Line
import com.fensanix.framework.di.UiModule

/**
 * The lines feature's screens: a line's timetable and a network change. This app has none, so it
 * registers no LinesUiModule and a line row's taps do nothing.
 */
abstract class LinesUiModule(context: Context) : UiModule(context) {
    abstract fun createTimetableIntent(context: Context, line: Line): Intent
    abstract fun createNetworkChangeIntent(context: Context, from: Line, change: JNetworkChange): Intent
}
