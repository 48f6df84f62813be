/*
 * Checks the sign-in screen's agreement link and its Google and Facebook sign-in paths against
 * TestBackend. Each test builds LoginActivity fresh and clicks a view. It then either loads the
 * started intent into a second activity, or feeds a made-up provider result back through
 * Robolectric's receiveResult in place of the provider's own screen. After a successful provider
 * result the app calls the backend, which creates the user, and starts RegisterSexActivity;
 * nextScreen waits for that start. The checkbox test shows an unticked terms box stopping a
 * provider flow before anything starts.
 */
package com.fm.toxo.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.fm.toxo.R
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.LoginActivity
import com.fm.toxo.ui.activity.RegisterSexActivity
import com.fm.toxo.ui.activity.WebViewActivity
import com.fm.toxo.utils.SharedPreferencesUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** LoginActivity: the agreement pages (J1.1), Google (J1.3) and Facebook (J1.4) sign-in, the terms checkbox. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun setUp() {
        TestBackend.start()
    }

    /**
     * setup() takes the activity through create, start and resume, so the screen's startup
     * requests are already sent when a test begins.
     */
    private fun loginScreen() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    // The provider's own sign-in screen is also on the started list: only the app's screens count.
    private fun nextScreen(activity: Activity) = TestBackend.await {
        // nextStartedActivity pops one intent per call, so an intent outside the app's package is
        // dropped and polling goes on until an app screen shows up.
        shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className?.startsWith("com.fm.toxo") == true }
    }

    @Test
    fun privacyPolicyOpensInItsPage() {
        val activity = loginScreen()
        // LoginActivity's own system info call stores the page addresses.
        val url = TestBackend.await { SharedPreferencesUtils.getString(activity, "privacy_policy", "").ifEmpty { null } }
        activity.findViewById<View>(R.id.tv_xieyi_privacy)!!.performClick()
        // The intent the click just started is handed to a real WebViewActivity, so its loaded URL
        // and title can be read.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
        assertEquals("Privacy Policy", page.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }

    @Test
    fun googleAccountSignsInAndNewUserChoosesSex() {
        val activity = loginScreen()
        activity.findViewById<View>(R.id.iv_more_login)!!.performClick()
        activity.findViewById<View>(R.id.ll_google_login)!!.performClick()
        // The Google click starts sign-in for a result; its intent is kept so receiveResult can
        // route the answer back to that same request.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // The account Google would return for the user who picked it.
        val account = GoogleSignInAccount.zaa("g-2001", null, "ann@example.com", "Ann", "Ann", null, null, 0L, "g-2001", emptySet())
        // The account travels in the googleSignInAccount extra of an OK result; its id g-2001 is
        // what is later looked up among the backend's users.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertEquals(RegisterSexActivity::class.java.name, nextScreen(activity).component?.className)
        // A Google id the backend has not seen leads to a new user record, which is why the sex
        // screen follows.
        assertTrue(TestBackend.state().users.values.any { it.googleId == "g-2001" })
    }

    @Test
    fun googleWithoutAccountShowsFailure() {
        val activity = loginScreen()
        activity.findViewById<View>(R.id.iv_more_login)!!.performClick()
        activity.findViewById<View>(R.id.ll_google_login)!!.performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // A cancelled result with no data gives the app no account, so the only outcome is the
        // failure toast.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Google login failed or config", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun facebookAccountSignsIn() {
        val activity = loginScreen()
        activity.findViewById<View>(R.id.ll_facebook_login)!!.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The Facebook SDK puts its LoginClient.Request in the started intent; the reply is built
        // from that same request, and its applicationId is reused for the token so the two match.
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // The token Facebook would return for the user who allowed the app.
        val token = AccessToken("fb-token", request.applicationId, "fb-3001", listOf("public_profile"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val result = LoginClient.Result.createTokenResult(request, token)
        // The token result goes back under LoginFragment.RESULT_KEY in an OK reply.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, result))
        assertEquals(RegisterSexActivity::class.java.name, nextScreen(activity).component?.className)
        assertTrue(TestBackend.state().users.values.any { it.facebookId == "fb-3001" })
    }

    @Test
    fun untickedTermsStopSignIn() {
        val activity = loginScreen()
        // With the box unticked, the click must stop before any provider activity starts, so both
        // the toast and the empty start list are checked.
        activity.findViewById<CheckBox>(R.id.cb_agree)!!.isChecked = false
        activity.findViewById<View>(R.id.ll_facebook_login)!!.performClick()
        assertEquals(activity.getString(R.string.login_tips), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
