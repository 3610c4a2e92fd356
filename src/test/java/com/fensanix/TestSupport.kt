package com.fensanix

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val app: MainApplication
    get() = RuntimeEnvironment.getApplication() as MainApplication

/**
 * Runs the main looper, where API responses come back to the screens, until [condition] holds or
 * five seconds have passed.
 */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

fun ViewGroup.texts(): List<String> = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

/**
 * An operator config with only its required keys, then [extra] ones.
 */
fun configJson(version: Int, extra: String = "") = """{"api": {}, "centre": {"type": "Point",
    "coordinates": [-1.8, 51.1]}, "modules": {"events": false, "moose": true, "puffin": false,
    "user": false}, "tokens": {}, "version": $version$extra}"""
