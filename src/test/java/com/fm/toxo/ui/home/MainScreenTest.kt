/*
 * Signs in seed man 10004, builds MainActivity, and checks the main screen's tabs and start-up
 * work against the server: the update dialog, stored system accounts and a heartbeat. The second
 * test makes the stored token unknown to the server and asks the app to reload the user. It
 * expects the app to clear the session and route to login.
 */
package com.fm.toxo.ui.home

import android.os.Looper
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.fm.toxo.R
import com.fm.toxo.ui.activity.LoginActivity
import com.fm.toxo.ui.activity.MainActivity
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.utils.SharedPreferencesUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The main screen (J0.3) and the forced logout on an invalid token (J0.4). */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @Test
    fun mainScreenHasThreeTabsChecksForUpdateAndSendsHeartbeat() {
        TestBackend.signIn("10004")
        // A server version above 17 is an update.
        TestBackend.state().config.getAsJsonObject("appVersion").addProperty("versionCode", 18)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(R.id.container)!!
        // The container's first child is the ViewPager2 and its second the tab bar, so these casts
        // rely on that layout order.
        val tabs = root.getChildAt(1) as CommonTabLayout
        assertEquals(3, tabs.tabCount)
        assertEquals("Message", tabs.getTitleView(1).text)
        ((tabs.getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
        assertEquals(2, (root.getChildAt(0) as ViewPager2).currentItem)
        // The version check is answered asynchronously, so the dialog is awaited.
        TestBackend.await { ShadowAlertDialog.getLatestAlertDialog() }
        // Start-up work: the system accounts are stored, then a heartbeat goes out after one minute.
        TestBackend.await { SharedPreferencesUtils.getString(activity, "system_message_id", "").ifEmpty { null } }
        val before = TestBackend.state().users["10004"]!!.lastSeen
        // Five real milliseconds make a later heartbeat's server time strictly greater than
        // before.
        Thread.sleep(5)
        // 61 seconds of looper time fire the one-minute heartbeat without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        TestBackend.await { TestBackend.state().users["10004"]!!.lastSeen.takeIf { it > before } }
    }

    @Test
    fun invalidTokenEndsInLoginWithSessionCleared() {
        TestBackend.signIn("10004")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Replaces the stored token with one the server does not know.
        SharedPreferencesUtils.putString(activity, "token", "expired-token")
        // get_user_info makes the app refetch the user, and the server rejects that request for
        // the token.
        LiveEventBus.get("get_user_info", String::class.java).post("")
        val next = TestBackend.await {
            // Each nextStartedActivity call pops one Intent and gives null when none are left, so
            // this drains earlier starts until login turns up.
            generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == LoginActivity::class.java.name }
        }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // Both uid and token read back as the empty default once the session is cleared.
        assertEquals("", SharedPreferencesUtils.getString(activity, "uid", ""))
        assertEquals("", SharedPreferencesUtils.getString(activity, "token", ""))
    }
}
