/*
 * Starts the local backend server, points the app at it, then launches WelcomeActivity under
 * Robolectric. For up to ten hops it builds each activity from the intent the previous one
 * started. When no start comes, it draws the current window's decor view to a PNG and stops the
 * server.
 */
package com.fm.toxo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.fm.toxo.ui.activity.WelcomeActivity
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.BackendServer

/**
 * The README's start command: runs the app under Robolectric against the backend stand-in,
 * from the launcher activity on, following the activities it starts. Each screen reached is
 * printed, and the last window is drawn to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Port comes from the start.port system property, which is 0 when unset.
        val server = BackendServer.start(Integer.getInteger("start.port", 0))
        // Set before the first activity is built, so code that reads toxo.base.url during startup
        // already sees this server.
        System.setProperty("toxo.base.url", server.baseUrl())
        println("backend stand-in: ${server.baseUrl()}")
        var activity: Activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        println("screen: ${activity.javaClass.simpleName}")
        for (step in 0 until 10) {
            var next = shadowOf(activity).nextStartedActivity
            // At most 50 rounds, each sleeping 100 ms of real time and running 500 ms of
            // main-looper time, so a screen gets about 5 s real and 25 s of looper time to start
            // the next one.
            for (wait in 0 until 50) {
                if (next != null) break
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                next = shadowOf(activity).nextStartedActivity
            }
            if (next == null) break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
            println("screen: ${activity.javaClass.simpleName}")
        }
        val root = activity.window.decorView
        // A window that never laid out reports 0, which createBitmap rejects, so both sides are
        // raised to at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.picture", "target/screen.png"))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture of the last window: ${file.absolutePath}")
        server.stop()
    }
}
