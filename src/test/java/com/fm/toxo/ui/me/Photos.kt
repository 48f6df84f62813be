/*
 * Simulates choosing one photo in PictureSelector. It clears the selector's double-tap guard, taps
 * the given opener, writes a small file into the app cache, and passes it to the
 * onResultCallListener held in SelectorProviders' config. The tap has to come first so that the
 * listener called is the one in the config after that open.
 */
package com.fm.toxo.ui.me

import android.app.Activity
import android.view.View
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File

/** Picks one photo in the PictureSelector screen the app opens (a real JPEG-named file in the app's cache). */
object Photos {
    fun pick(activity: Activity, opener: View) {
        // The selector drops an open within 600 ms (SystemClock) of the last one as a double tap.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        Thread.sleep(600) // past the app's click debounce
        opener.performClick()
        // The nanoTime suffix keeps repeated picks from sharing a file. The 64 bytes make the
        // stored object non-empty, and the "photo" prefix is what FeedbackTest deletes.
        val file = File(activity.cacheDir, "photo${System.nanoTime()}.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val media = LocalMedia().apply {
            path = file.path
            realPath = file.path
            compressPath = file.path
            mimeType = "image/jpeg"
            width = 8
            height = 8
        }
        // Delivers a one-item list, as a single selection would.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }
}
