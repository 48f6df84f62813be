/*
 * Launches WelcomeActivity with nobody signed in and checks where it routes. Within one test, the
 * first launch goes to the guide and the next to login. The guide test feeds the started Intent
 * into GuideActivity and walks to its last page.
 */
package com.fm.toxo.ui

import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.fm.toxo.R
import com.fm.toxo.ui.activity.GuideActivity
import com.fm.toxo.ui.activity.LoginActivity
import com.fm.toxo.ui.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Start-up routing with no stored user (J0.1) and the first-run guide (J0.2). */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    /**
     * Idles after setup so work WelcomeActivity posts to the main looper has run before
     * nextStartedActivity is read.
     */
    private fun launchWelcome() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun firstLaunchShowsGuideLaterLaunchesShowLogin() {
        assertEquals(GuideActivity::class.java.name, shadowOf(launchWelcome()).nextStartedActivity.component?.className)
        // Second launch in the same test: the first one recorded that the guide was shown, so this
        // one goes straight to login.
        assertEquals(LoginActivity::class.java.name, shadowOf(launchWelcome()).nextStartedActivity.component?.className)
    }

    @Test
    fun guidePagesEndWithButtonThatOpensLogin() {
        val intent = shadowOf(launchWelcome()).nextStartedActivity
        val guide = Robolectric.buildActivity(GuideActivity::class.java, intent).setup().get()
        val pager = guide.requireViewById<ViewPager>(R.id.viewpager)
        assertEquals(3, pager.adapter!!.count)
        // Jumps to the last of pages 0 to 2; idling lets the page change take effect before
        // visibility is checked.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, guide.requireViewById<View>(R.id.indicator).visibility)
        // The enter button on the last page is the guide's way to login.
        guide.requireViewById<View>(R.id.tv_enter).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(guide).nextStartedActivity.component?.className)
    }
}
