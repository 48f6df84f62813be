/*
 * Owns one BackendServer per Robolectric sandbox and points the app's API at it through a system
 * property. It logs users in through the app's own API calls and LoginViewModel, so stored
 * preferences match a real login. state exposes the server's live State for tests to seed and
 * inspect. await is the polling loop tests use to wait for work done on background threads.
 */
package com.fm.toxo.testing

import android.os.Looper
import com.fm.toxo.base.BaseApplication
import com.fm.toxo.bean.LoginBean
import com.fm.toxo.bean.body.LoginBody
import com.fm.toxo.bean.body.SendSmsBody
import com.fm.toxo.http.apiService
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.viewmodel.LoginViewModel
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import stubserver.State

/**
 * Shared test helper: the backend stand-in on this machine, and a signed-in user.
 *
 * Call [start] before the app first touches `apiService` (it is a lazy top-level val, built once per
 * Robolectric sandbox with the base URL from the system property "toxo.base.url"). One server runs
 * per sandbox; every [start] gives it fresh seed state, so each test begins from seed.json.
 */
object TestBackend {
    /**
     * Kept across tests in the same sandbox; null until the first start.
     */
    private var server: BackendServer? = null

    @JvmStatic
    fun start(): BackendServer {
        // Port 0 lets the system choose a free port, read back through baseUrl.
        val s = server ?: BackendServer.start(0).also { server = it }
        // reset runs on reuse too, so each test sees seed data rather than the previous test's
        // changes.
        s.reset()
        // Set on every call, but apiService is built once, so only the value present at its first
        // use counts.
        System.setProperty("toxo.base.url", s.baseUrl())
        return s
    }

    @JvmStatic
    fun state(): State = (server ?: start()).state()

    /** Logs a seed user in (by id, e.g. "10004") through the server and stores the session as the app does. */
    @JvmStatic
    fun signIn(uid: String): LoginBean {
        // An unknown id throws here instead of attempting a login with no phone.
        val user = state().users[uid] ?: throw IllegalArgumentException("No seed user $uid")
        return signInPhone(user.areaCode, user.phone)
    }

    /** Logs in by phone and SMS code (the code is read from the server, as the user reads the text message). */
    @JvmStatic
    fun signInPhone(areaCode: String, phone: String): LoginBean = runBlocking {
        apiService.sendSms(SendSmsBody(phone, areaCode))
        // The code exists on the server only after sendSms has completed, which runBlocking
        // ensures.
        val code = state().lastSmsCode(areaCode, phone)
        val response = apiService.login(LoginBody(type = 1, phone = phone, areaCode = areaCode, smsCode = code))
        // Null data means the server refused the login; its message goes into the exception.
        val bean = response.data ?: throw IllegalStateException("Login failed: ${response.message}")
        LoginViewModel().saveLoginInfo(bean)
        // The login chain then stores the S3 settings, which AWSUtils reads once, on first use.
        SharedPreferencesUtils.putString(BaseApplication.context, "aws_s3_config", Gson().toJson(apiService.getAwsS3Config().data))
        bean
    }

    /** Runs the main looper until [value] gives non-null (view models post from IO threads). */
    @JvmStatic
    @JvmOverloads
    fun <T> await(timeoutMs: Long = 10_000, value: () -> T?): T {
        // Counts sleeps rather than reading the clock: Robolectric's clock stands still while we wait.
        for (i in 0 until timeoutMs / 10) {
            // Runs posted main-thread work first, so value sees results delivered through handlers
            // or LiveData.
            shadowOf(Looper.getMainLooper()).idle()
            // Any non-null result ends the wait, so callers map false or an unwanted number to
            // null with takeIf to keep polling.
            value()?.let { return it }
            Thread.sleep(10)
        }
        // With the default timeout this follows 1000 rounds of 10 ms real sleep.
        throw AssertionError("Timed out waiting for the backend answer")
    }
}
