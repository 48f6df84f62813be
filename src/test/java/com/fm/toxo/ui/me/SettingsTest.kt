/*
 * Tests Settings, log out and About against TestBackend, signed in as 10004, whose account has a
 * bound phone. The phone row is checked with that number and again after a Google sign-in has
 * replaced the session with an account without one. Log out is followed through its confirm dialog
 * to the login screen, checking that both the saved token and the server's token are cleared.
 * About is reached from the Me tab, and its policy link must equal the privacy_policy value that
 * MainActivity saves to preferences.
 */
package com.fm.toxo.ui.me

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.flyco.tablayout.CommonTabLayout
import com.fm.toxo.R
import com.fm.toxo.bean.body.LoginBody
import com.fm.toxo.http.apiService
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.AboutActivity
import com.fm.toxo.ui.activity.BindPhoneActivity
import com.fm.toxo.ui.activity.FeedbackActivity
import com.fm.toxo.ui.activity.LoginActivity
import com.fm.toxo.ui.activity.MainActivity
import com.fm.toxo.ui.activity.SettingsActivity
import com.fm.toxo.ui.activity.WebViewActivity
import com.fm.toxo.ui.dialog.CommonDialogFragment
import com.fm.toxo.ui.fragment.MineFragment
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.viewmodel.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings (J9.1), log out (J9.4) and About (J9.3). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.signIn("10004")
    }

    @Test
    fun showsTheBoundPhoneAndOpensFeedback() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The number the backend holds for user 10004.
        assertEquals("81200000004", settings.requireViewById<TextView>(R.id.tv_phone).text.toString())
        settings.requireViewById<View>(R.id.ll_phone).performClick() // a bound phone is not rebound
        // null means the tap started no screen.
        assertNull(shadowOf(settings).nextStartedActivity)
        settings.requireViewById<View>(R.id.ll_feedback).performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun withoutAPhoneTheRowOpensBinding() {
        // A Google account has no phone.
        LoginViewModel().saveLoginInfo(runBlocking { apiService.login(LoginBody(type = 2, googleId = "google-7")) }.data!!)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("", settings.requireViewById<TextView>(R.id.tv_phone).text.toString())
        settings.requireViewById<View>(R.id.ll_phone).performClick()
        assertEquals(BindPhoneActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun logsOutToTheLoginScreen() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.requireViewById<View>(R.id.ll_logout).performClick()
        // The confirm dialog's view appears asynchronously after the tap, so it is awaited before
        // confirming.
        TestBackend.await { settings.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().firstOrNull()?.view }
            .requireViewById<View>(R.id.tv_confirm).performClick()
        // The login screen opens only after the log-out call returns, so the intent is awaited.
        val next = TestBackend.await { shadowOf(settings).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals("", SharedPreferencesUtils.getString(settings, "token", ""))
        // Log out clears the token on the server as well as in preferences.
        assertNull(TestBackend.state().users["10004"]!!.token)
    }

    @Test
    fun aboutShowsNameAndVersionAndOpensThePolicy() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ifEmpty maps the unset value to null, so await polls until MainActivity has saved the
        // policy URL.
        val policy = TestBackend.await { SharedPreferencesUtils.getString(main, "privacy_policy", "").ifEmpty { null } }
        ((main.requireViewById<ViewGroup>(R.id.container).getChildAt(1) as CommonTabLayout).getTitleView(2).parent as View).performClick()
        TestBackend.await { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()?.view }
            .requireViewById<View>(R.id.ll_about).performClick()
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component != null }
        assertEquals(AboutActivity::class.java.name, intent.component?.className)
        // Replays the recorded intent, since Robolectric does not start the screen itself.
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        assertEquals("Video Chat", about.requireViewById<TextView>(R.id.tv_app_name).text.toString())
        assertEquals("V1.0.0", about.requireViewById<TextView>(R.id.tv_version_name).text.toString())
        about.requireViewById<View>(R.id.tv_privacy_policy).performClick()
        val web = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        // The About link must carry exactly the URL saved at start-up.
        assertEquals(policy, web.getStringExtra("url"))
    }
}
