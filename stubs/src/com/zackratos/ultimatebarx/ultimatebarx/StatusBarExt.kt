// Stand-in for the UltimateBarX library (not served by Maven Central): only the members the app calls.
package com.zackratos.ultimatebarx.ultimatebarx

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

class BarConfig {
    /** A colour resource id. */
    var colorRes: Int = 0
    var light: Boolean = false
}

/** Colours the status bar and sets its light (dark icons) flag. */
fun FragmentActivity.statusBar(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    val bar = UltimateBarX.statusBar(this).light(config.light)
    if (config.colorRes != 0) bar.color(ContextCompat.getColor(this, config.colorRes))
    bar.apply()
}
