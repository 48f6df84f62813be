/*
 * Checks three request rules through the app's real view models talking to TestBackend: a stored
 * token is attached to requests, an invalid token raises the app-wide logout event, and an error
 * code surfaces its message without posting any data. Each test starts the backend in setUp, makes
 * one request, then blocks in TestBackend.await until the watched LiveData or captured value turns
 * non-null. Assertions therefore run only after the asynchronous reply has been delivered.
 */
package com.fm.toxo.http

import com.fm.toxo.base.BaseApplication
import com.fm.toxo.bean.body.FeedbackBody
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.viewmodel.CoinsDetailsViewModel
import com.fm.toxo.viewmodel.FeedbackModel
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The HTTP layer's rules the jobs rest on, through the app's own view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HttpLayerTest {

    @Before
    fun setUp() {
        // Runs before every test, so the backend is up before any view model sends a request.
        TestBackend.start()
    }

    @Test
    fun storedTokenIsSent() {
        // signIn stores this user's token, which every following request carries.
        TestBackend.signIn("10004")
        val vm = CoinsDetailsViewModel()
        vm.getCoinsDetails(1, 20)
        // Without the token the server answers -2 with no data; with it, the signed-in user's ledger page.
        assertEquals(1, TestBackend.await { vm.coinsDetails.value }.page)
    }

    @Test
    fun invalidTokenLogsOut() {
        // Written straight into preferences rather than through signIn, so the request carries a
        // token the backend never issued.
        SharedPreferencesUtils.putString(BaseApplication.context, "token", "expired-token")
        var invalid: Boolean? = null
        // The observer is registered before the request, so an event posted while the reply is
        // handled cannot be missed.
        LiveEventBus.get("key_token_invalid", Boolean::class.java).observeForever { invalid = it }
        CoinsDetailsViewModel().getCoinsDetails(1, 20)
        assertEquals(true, TestBackend.await { invalid })
    }

    @Test
    fun errorCodeShowsMessageAndPostsNoData() {
        TestBackend.signIn("10004")
        val vm = FeedbackModel()
        // Empty content makes the backend answer with an error code; its message reaches failed.
        vm.feedback(FeedbackBody(type = 1, content = ""))
        assertEquals("Please describe the problem", TestBackend.await { vm.failed.value }.message)
        // The error branch leaves feedback unposted, so it is still null.
        assertNull(vm.feedback.value)
    }
}
