package com.fensanix.moose.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.fensanix.features.lines.api.Line

/**
 * Shows the names of a line and of the lines linked to it.
 */
class LineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun setLines(lines: List<Line>) {
        text = lines.joinToString(" / ") { it.name }
    }
}
