/*
 * Sends synthetic drags to a view's root window, so scrolling and refresh run through real touch
 * dispatch. drag makes one gesture and idles for what it started. swipe repeats drags until the
 * caller's condition holds, mixing looper idling with real sleeps, because backend answers arrive
 * on other threads.
 */
package com.fm.toxo.testing

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * A finger on the screen: drags given to the window as a touch screen gives them, so the view under
 * the finger and the layouts around it (a SmartRefreshLayout) take them their own way.
 */
object Finger {
    /**
     * Advances Robolectric's paused main-looper clock by ms and runs what falls due; no real time
     * passes.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Drags from the near end of [view] to the far edge of the screen, down or up, lets go, and lets what that started run. */
    private fun drag(view: View, down: Boolean) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        // Starts 10 px inside the end the finger moves away from, so the down lands on view: a
        // view at y 200, 800 tall, dragged down starts at 210.
        val from = if (down) at[1] + 10f else at[1] + view.height - 10f
        val to = if (down) view.rootView.height - 10f else 10f
        val start = SystemClock.uptimeMillis()
        // All events share the down time start; move k of 10 sits k tenths of the way from from to
        // to.
        fun touch(action: Int, step: Int) =
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, from + (to - from) * step / 10, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) {
            idle(16)
            touch(MotionEvent.ACTION_MOVE, step)
        }
        touch(MotionEvent.ACTION_UP, 10)
        // Three seconds of looper time let a fling, refresh or load-more animation and its request
        // get going.
        idle(3000)
    }

    /** Swipes [view] up ([up]) or down, again and again, until [done] holds after the backend has answered. */
    fun swipe(view: View, up: Boolean, done: () -> Boolean) {
        // Up to 20 drags, each followed by up to 100 polls of 10 ms.
        repeat(20) {
            drag(view, down = !up)
            repeat(100) {
                if (done()) return
                idle(10)
                Thread.sleep(10)
            }
        }
        throw AssertionError("Swiping never got there")
    }
}
