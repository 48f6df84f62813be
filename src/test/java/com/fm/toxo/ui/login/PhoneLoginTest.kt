/*
 * Exercises SMS sign-in on LoginPhoneActivity and LoginPhoneCodeActivity, the captcha page that
 * gates repeated sends, routing after sign-in and the country picker, all against TestBackend.
 * codeScreen types a number and builds the code screen from the intent the phone screen started.
 * enterCode fills the code view one digit per box. Codes are read back from the backend's state by
 * country code and number, and each test uses its own number so that send counts and codes from
 * different tests don't meet. Timed behaviour such as the resend countdown is driven by idling
 * Robolectric's main looper instead of waiting in real time.
 */
package com.fm.toxo.ui.login

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fm.toxo.R
import com.fm.toxo.base.BaseApplication
import com.fm.toxo.bean.body.SendSmsBody
import com.fm.toxo.http.apiService
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.CountryListActivity
import com.fm.toxo.ui.activity.LoginPhoneActivity
import com.fm.toxo.ui.activity.LoginPhoneCodeActivity
import com.fm.toxo.ui.activity.MainActivity
import com.fm.toxo.ui.activity.RegisterInfoActivity
import com.fm.toxo.ui.activity.RegisterSexActivity
import com.fm.toxo.utils.CommonUtils
import com.fm.toxo.utils.SharedPreferencesUtils
import com.jyn.vcview.VerificationCodeView
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Phone and SMS code sign-in (J1.2) and the country picker (J1.7). */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    @Before
    fun setUp() {
        TestBackend.start()
    }

    /**
     * Unlike the bind flow, the intent is taken here without waiting; the SMS itself goes out only
     * when a test clicks tv_send_code.
     */
    private fun codeScreen(phone: String): LoginPhoneCodeActivity {
        val phoneScreen = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        phoneScreen.findViewById<EditText>(R.id.et_phone)!!.setText(phone)
        phoneScreen.findViewById<View>(R.id.iv_login_next)!!.performClick()
        return Robolectric.buildActivity(LoginPhoneCodeActivity::class.java, shadowOf(phoneScreen).nextStartedActivity).setup().get()
    }

    private fun enterCode(screen: LoginPhoneCodeActivity, code: String) {
        val view = screen.findViewById<VerificationCodeView>(R.id.verification_code_view)!!
        // Sets each child box in turn; no submit button is pressed afterwards, so the last digit
        // completes the code and starts the sign-in request.
        code.forEachIndexed { i, c -> (view.getChildAt(i) as EditText).setText(c.toString()) }
    }

    @Test
    fun smsCodeSignsInAndNewUserChoosesSex() {
        val screen = codeScreen("81299990001")
        screen.findViewById<View>(R.id.tv_send_code)!!.performClick()
        // The code arrives by text message; the stand-in keeps the last one it sent.
        val code = TestBackend.await { TestBackend.state().lastSmsCode("62", "81299990001") }
        // The resend countdown runs once the code is sent.
        val tryAgain = screen.findViewById<TextView>(R.id.tv_try_again)!!
        TestBackend.await {
            // Each pass moves the looper clock on one second so the countdown ticks; while it
            // counts, the label starts with Resend in and the view is disabled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tryAgain.text.toString().takeIf { it.startsWith("Resend in") && !tryAgain.isEnabled }
        }
        enterCode(screen, code)
        // The sign-in answer arrives asynchronously, so the test polls until the code screen
        // routes the new user onward.
        val next = TestBackend.await { shadowOf(screen).nextStartedActivity }
        assertEquals(RegisterSexActivity::class.java.name, next.component?.className)
        // The S3 settings are fetched and stored after sign-in.
        assertNotEquals("", SharedPreferencesUtils.getString(screen, "aws_s3_config", ""))
    }

    @Test
    fun countdownEndOpensTryAgainAndResend() {
        val screen = codeScreen("81299990005")
        screen.findViewById<View>(R.id.tv_send_code)!!.performClick()
        TestBackend.await { TestBackend.state().lastSmsCode("62", "81299990005") }
        val tryAgain = screen.findViewById<TextView>(R.id.tv_try_again)!!
        TestBackend.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tryAgain.text.toString().takeIf { it.startsWith("Resend in") }
        }
        // 62 more seconds of looper time runs the countdown out, after which the label reads
        // try_again and both views are enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62))
        assertEquals(screen.getString(R.string.try_again), tryAgain.text.toString())
        assertTrue(tryAgain.isEnabled)
        assertTrue(screen.findViewById<View>(R.id.tv_send_code)!!.isEnabled)
    }

    @Test
    fun failedS3ConfigAfterSignInKeepsStoredOne() {
        // Signing in first leaves an S3 config in preferences; its value is kept so it can be
        // compared after the failed fetch.
        TestBackend.signIn("10004")
        val stored = SharedPreferencesUtils.getString(BaseApplication.context, "aws_s3_config", "")
        // The server has no storage settings to give and answers with an error.
        TestBackend.state().config.remove("s3")
        val screen = codeScreen("81299990006")
        screen.findViewById<View>(R.id.tv_send_code)!!.performClick()
        enterCode(screen, TestBackend.await { TestBackend.state().lastSmsCode("62", "81299990006") })
        // This toast is the server's error for the missing s3 entry.
        TestBackend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Storage is not configured" } }
        // The loading flag turning false marks the end of the sign-in flow, so the preference
        // check below does not run while the flow is still going.
        TestBackend.await { screen.getViewModel().dialogLoading.value?.takeIf { !it } }
        // The stored value must equal the one from before, meaning a failed fetch leaves the old
        // config in place.
        assertEquals(stored, SharedPreferencesUtils.getString(screen, "aws_s3_config", ""))
    }

    @Test
    fun wrongSmsCodeIsRefusedByServer() {
        val screen = codeScreen("81299990003")
        screen.findViewById<View>(R.id.tv_send_code)!!.performClick()
        val code = TestBackend.await { TestBackend.state().lastSmsCode("62", "81299990003") }
        // Picks a six-digit code that differs from the real one: 222222 if the real code happens
        // to be 111111, otherwise 111111.
        enterCode(screen, if (code == "111111") "222222" else "111111")
        TestBackend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "The verification code is wrong or expired" } }
    }

    @Test
    fun captchaPageGatesSmsAfterManySends() {
        // Three sends for this number beforehand push it past the backend's send count, so the
        // next send from the screen shows the captcha page instead of sending.
        repeat(3) { runBlocking { apiService.sendSms(SendSmsBody("81299990004", "62")) } }
        // This is the code from the earlier sends, kept so that a fresh send after the captcha can
        // be told apart.
        val before = TestBackend.state().lastSmsCode("62", "81299990004")
        val screen = codeScreen("81299990004")
        screen.findViewById<View>(R.id.tv_send_code)!!.performClick()
        val webView = screen.findViewById<WebView>(R.id.web_view)!!
        // JavaScript does not run in Robolectric's WebView, so the page source is fetched from its
        // URL below. The argument of its JSON.stringify call is cut out and passed to the Client
        // bridge by hand.
        val url = TestBackend.await { shadowOf(webView).lastLoadedUrl }
        assertEquals(View.VISIBLE, webView.visibility)
        // The page hands its result to the app's bridge when the user confirms.
        val result = URL(url).readText().substringAfter("JSON.stringify(").substringBefore("))'")
        (shadowOf(webView).getJavascriptInterface("Client") as LoginPhoneCodeActivity.Client).receive(result)
        // A changed code shows that the bridge result let the SMS through.
        TestBackend.await { TestBackend.state().lastSmsCode("62", "81299990004")?.takeIf { it != before } }
    }

    @Test
    fun routingAfterSignInFollowsProfile() {
        // A fully filled signed-in user routes to MainActivity; each later step blanks one more
        // profile field to reach the next branch of startMainActivity.
        TestBackend.signIn("10004")
        val host = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        // Each call pops one started intent, so each assertion sees only the start caused by the
        // call just before it.
        fun routed(): String? = shadowOf(host).nextStartedActivity?.component?.className
        CommonUtils.startMainActivity(host)
        assertEquals(MainActivity::class.java.name, routed())
        // An empty nickname sends the user back to finish the profile.
        UserInfoManage.userInfoBean!!.nickname = ""
        CommonUtils.startMainActivity(host)
        assertEquals(RegisterInfoActivity::class.java.name, routed())
        // With both phone and nickname empty, the phone sign-in screen is chosen, so the phone is
        // checked before the nickname.
        UserInfoManage.userInfoBean!!.phone = ""
        CommonUtils.startMainActivity(host)
        assertEquals(LoginPhoneActivity::class.java.name, routed())
    }

    @Test
    fun pickedCountryGivesAreaCode() {
        val phoneScreen = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        phoneScreen.findViewById<View>(R.id.tv_country)!!.performClick()
        val list = Robolectric.buildActivity(CountryListActivity::class.java, shadowOf(phoneScreen).nextStartedActivity).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Position 1 is the second row, the country whose area code is +91 as the last check
        // shows; await waits until the list has been filled and bound.
        val row = TestBackend.await { recycler.findViewHolderForAdapterPosition(1) }
        // Clearing CommonUtils.lastEmissionTime lets this row click pass the click debounce even
        // right after the earlier click.
        CommonUtils.lastEmissionTime = 0
        row.itemView.performClick()
        assertEquals(true, list.isFinishing)
        // The picked code reaches the phone screen after the list closes, so await polls until
        // tv_country shows +91.
        TestBackend.await { phoneScreen.findViewById<TextView>(R.id.tv_country)!!.text.toString().takeIf { it == "+91" } }
    }
}
