package com.fm.toxo.utils

import android.view.View

/**
 * A Kotlin [View.setOnClickListener] replacement with debounce support.
 * By default, it debounces clicks by 500ms. This can be adjusted via
 * the [duration] parameter.
 *
 * @param listener The [View.OnClickListener] to call.
 * @param duration The duration to run the debounce effect.
 */
@JvmOverloads
fun View.setDebounceClickListener(
    duration: Long = 500L,
    listener: View.OnClickListener
) {
    // Captured per call, so each view keeps its own window. Ignored clicks do not move it: with
    // 500 ms, clicks at 1000, 1400 and 1501 fire at 1000 and 1501.
    var lastEmissionTime = 0L

    setOnClickListener { view ->
        val now = System.currentTimeMillis()
        if ((now - lastEmissionTime) > duration) {
            lastEmissionTime = now
            listener.onClick(view)
        }
    }
}
