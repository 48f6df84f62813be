/*
 * Drives the whole phone-binding journey against TestBackend. A Google-only account signs in
 * through the real apiService, and its login data is saved through LoginViewModel. The test then
 * types a number on BindPhoneActivity and carries the started intent into BindPhoneCodeActivity.
 * It types the SMS code the backend recorded, then checks that the bound number reaches
 * UserInfoManage and the settings screen. The screens are built by hand one after another, so each
 * step depends on the intent or saved user the step before it left behind.
 */
package com.fm.toxo.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fm.toxo.R
import com.fm.toxo.bean.body.LoginBody
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.http.apiService
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.BindPhoneActivity
import com.fm.toxo.ui.activity.BindPhoneCodeActivity
import com.fm.toxo.ui.activity.SettingsActivity
import com.fm.toxo.viewmodel.LoginViewModel
import com.jyn.vcview.VerificationCodeView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Bind a phone number from the app (J1.9). */
@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {

    @Before
    fun setUp() {
        // Runs before every test, so the backend is up before the direct login call and before any
        // screen sends a request.
        TestBackend.start()
    }

    @Test
    fun boundPhoneIsShownInSettings() {
        // A user who signed in with Google has no phone yet.
        val bean = runBlocking { apiService.login(LoginBody(googleId = "g-4001", type = 2)) }.data!!
        // The screens below act for whichever user is saved here, which is why the bound phone
        // later appears on this user.
        LoginViewModel().saveLoginInfo(bean)
        val phoneScreen = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        phoneScreen.findViewById<EditText>(R.id.et_phone)!!.setText("81299990020")
        phoneScreen.findViewById<View>(R.id.iv_login_next)!!.performClick()
        // The click's request answers asynchronously, so await polls until the code screen has
        // been started and returns that intent for building it.
        val codeIntent = TestBackend.await { shadowOf(phoneScreen).nextStartedActivity }
        val code = TestBackend.state().lastSmsCode("62", "81299990020")
        val codeScreen = Robolectric.buildActivity(BindPhoneCodeActivity::class.java, codeIntent).setup().get()
        val view = codeScreen.findViewById<VerificationCodeView>(R.id.verification_code_view)!!
        // Each digit goes into its own child EditText of the VerificationCodeView; nothing is
        // clicked afterwards, so filling the last box is what submits the code.
        code.forEachIndexed { i, c -> (view.getChildAt(i) as EditText).setText(c.toString()) }
        // The bind result only shows after the server answers, so the test waits for the success
        // toast before checking the screen and the user.
        TestBackend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("The mobile phone number is bound") } }
        assertTrue(codeScreen.isFinishing)
        assertEquals("81299990020", UserInfoManage.userInfoBean?.phone)
        // A freshly built SettingsActivity shows the phone of the stored user, so the bound number
        // must outlive the code screen.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("81299990020", settings.findViewById<TextView>(R.id.tv_phone)!!.text.toString())
    }
}
