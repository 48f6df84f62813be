package com.fm.toxo.view.barrage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Card container placed in the test screen's layout; it only hosts its child views.
 */
class LiveCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
