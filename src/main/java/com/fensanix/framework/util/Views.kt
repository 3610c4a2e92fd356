/*
 * Stateless extension and top-level helpers for views, drawables, intents and themes.
 */
package com.fensanix.framework.util

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

/**
 * A drawable of the app's resources, tinted with [tint].
 */
fun getVectorDrawable(context: Context, @DrawableRes id: Int, @ColorInt tint: Int): Drawable? =
    AppCompatResources.getDrawable(context, id)?.mutate()?.also { DrawableCompat.setTint(it, tint) }

/**
 * Marks each occurrence of [filterText] in the text in bold, ignoring case.
 */
infix fun TextView.highlight(filterText: String) {
    // An empty filter would match everywhere with zero length, so the loop would never advance;
    // blank filters therefore change nothing.
    if (filterText.isBlank()) return
    val spannable = SpannableString(text)
    // Positions come from the original text while the spans go on its copy. For example, "Bus to
    // bus stop" with "bus" turns 0–3 and 7–10 bold.
    var start = text.indexOf(filterText, ignoreCase = true)
    while (start >= 0) {
        val end = start + filterText.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Resuming the search at the end of each match keeps matches from overlapping, so "aaa"
        // with "aa" bolds only 0–2.
        start = text.indexOf(filterText, end, ignoreCase = true)
    }
    text = spannable
}

fun Intent.launch(context: Context) = context.startActivity(this)

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * The colour that this theme attribute has in [context]'s theme.
 */
@ColorInt
fun @receiver:AttrRes Int.resolveColor(context: Context): Int =
    TypedValue().also { context.theme.resolveAttribute(this, it, true) }.data

infix fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The predicate receives the view itself, so it can test that view's own state.
 */
infix fun <T : View> T.showIf(predicate: (T) -> Boolean) = setVisible(predicate(this))
