/*
 * Runs video calls between user 10004 and user 10001 through CallScenario, which plays the peer,
 * and asserts on the app's screens and the backend's recorded state. liveCall places a call from
 * the peer's profile and brings it to the ACTIVE state that later tests start from. Other tests
 * build the call through VideoChatViewModel or receive it from the peer. Dialogs are found in the
 * call screen's fragment manager and tapped through their own views.
 */
package com.fm.toxo.call

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.fm.toxo.R
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.service.FloatingWindowService
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.VideoChatActivity
import com.fm.toxo.ui.dialog.CommonDialogFragment
import com.fm.toxo.ui.dialog.GiftDialogFragment
import com.fm.toxo.ui.dialog.InputDialog
import com.fm.toxo.ui.dialog.RechargeDialogFragment
import com.fm.toxo.ui.dialog.ReportDialogFragment
import com.fm.toxo.viewmodel.VideoChatViewModel
import im.zego.zegoexpress.ZegoExpressEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Video calls between a man (David, 10004) and a woman (Alice, 10001): jobs J2.4 and J5.1-J5.6. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    /**
     * Every test must assign it, directly or through liveCall; tearDown reads it, and an unset
     * lateinit throws.
     */
    private lateinit var s: CallScenario

    @After
    fun tearDown() = s.finish()

    /**
     * The first attached fragment of type F on the current call screen, or null when none is
     * shown.
     */
    private inline fun <reified F : Fragment> shown(): F? =
        s.call.get().supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /**
     * requireDialog throws when the fragment has no dialog; idling after the click lets queued
     * work, such as opening a new dialog, run.
     */
    private fun tap(fragment: Fragment, id: Int) {
        (fragment as androidx.fragment.app.DialogFragment).requireDialog().find<View>(id).performClick()
        s.idle()
    }

    /** A live call placed from Alice's profile and answered by her. */
    private fun liveCall(): String {
        s = CallScenario("10004", "10001")
        val roomId = s.placeCall()
        s.peerAccepts(roomId)
        // Returns only once the backend marks the call ACTIVE, so tests using it start from a
        // running call.
        TestBackend.await { TestBackend.state().calls[roomId]!!.state.takeIf { it == "ACTIVE" } }
        return roomId
    }

    @Test
    fun quickMatchPlacesACallWithAWoman() {
        s = CallScenario("10004", "10001")
        val model = VideoChatViewModel()
        model.getQuickMatchFemale()
        val built = TestBackend.await { model.buildVideoChat.value }
        val call = TestBackend.state().calls[built.roomId]!!
        // The matched user must have sex 2 and be the callee the backend recorded, and the call
        // must have ready4Call set to 1.
        assertEquals(2, built.userInfoBean!!.sex)
        assertEquals(built.userInfoBean!!.id, call.callee)
        assertEquals(1, call.ready4Call)
    }

    @Test
    fun aCallFromAProfileRingsAndGoesLiveWhenAnswered() {
        val roomId = liveCall()
        // The peer's handler logged exactly one invitation, for this room.
        assertEquals(listOf("received $roomId"), s.peerEvents)
        // Alice sees David's camera stream in the room.
        s.peerReceived { it.optString("streamID") == "s_10004" }
    }

    @Test
    fun aCallTheCheckRefusesIsNotBuilt() {
        s = CallScenario("10005", "10001") // Evan has no coins
        val model = VideoChatViewModel()
        model.buildVideoChat(VideoChatBuildBody("10005", "10001"))
        // The model's failure carries the backend's message as is, and no call is recorded.
        assertEquals("Coins are not enough, please recharge", TestBackend.await { model.failed.value }.message)
        assertTrue(TestBackend.state().calls.isEmpty())
    }

    @Test
    fun anIncomingCallIsAnsweredAfterTheBalanceCheck() {
        s = CallScenario("10004", "10001")
        val roomId = s.receiveCall()
        s.call.get().find<View>(R.id.iv_call_accept).performClick()
        s.await { s.peerEvents.firstOrNull { it == "accepted 10004" } }
        s.peerJoins(roomId)
        assertEquals(View.VISIBLE, s.call.get().find<View>(R.id.cl_video_chat).visibility)
    }

    @Test
    fun anIncomingCallIsDeclined() {
        s = CallScenario("10004", "10001")
        s.receiveCall()
        s.call.get().find<View>(R.id.iv_call_reject).performClick()
        s.await { s.peerEvents.firstOrNull { it == "rejected 10004" } }
        assertTrue(s.call.get().isFinishing)
    }

    @Test
    fun aDeclinedCallStopsRingingWhenItsScreenCloses() {
        s = CallScenario("10004", "10001")
        s.receiveCall()
        assertTrue(ringing())
        s.call.get().find<View>(R.id.iv_call_reject).performClick()
        // Moved through pause, stop and destroy before the check, because ringing is expected to
        // end when the screen closes.
        s.call.pause().stop().destroy()
        assertFalse(ringing())
    }

    @Test
    fun anIncomingCallWithoutTheCallersInfoRingsAndIsDeclined() {
        s = CallScenario("10004", "10001")
        s.receiveCall()
        // Copies the intent that opened the screen and drops the caller's info; the first screen
        // is destroyed before the copy opens a second one.
        val intent = Intent(s.call.get().intent).apply { removeExtra(VideoChatActivity.USERINFO_BEAN) }
        s.call.pause().stop().destroy()
        s.open(intent)
        assertTrue(ringing())
        s.call.get().find<View>(R.id.iv_call_reject).performClick()
        s.await { s.peerEvents.firstOrNull { it == "rejected 10004" } }
        assertTrue(s.call.get().isFinishing)
    }

    @Test
    fun inCallActions() {
        val roomId = liveCall()
        val screen = s.call.get()
        screen.find<View>(R.id.iv_invert).performClick()
        // Reads the private isUseFrontCamera field: one tap on invert must leave it false.
        assertEquals(false, VideoChatActivity::class.java.getDeclaredField("isUseFrontCamera").apply { isAccessible = true }.get(screen))
        // A comment: shown here as a bullet and passed to Alice; hers shows here too.
        screen.find<View>(R.id.iv_message).performClick()
        s.idle()
        val input = shown<InputDialog>()!!
        input.requireDialog().find<EditText>(R.id.et_content).setText("hello")
        tap(input, R.id.tv_send)
        s.peerReceived { it.optString("kind") == "barrage" && it.optString("message") == "hello" }
        s.peerSays(roomId, "hi David")
        val bullets = screen.find<androidx.recyclerview.widget.RecyclerView>(R.id.bullet_recycler)
        // Two items: the comment sent from this screen and the one the peer sent.
        s.await { bullets.adapter!!.itemCount.takeIf { it == 2 } }
        // Follow, report and the gift sheet.
        screen.find<View>(R.id.iv_follow).performClick()
        // A follow from 10004 to 10001 appears under the key "10004>10001".
        TestBackend.await { TestBackend.state().follows.contains("10004>10001").takeIf { it } }
        screen.find<View>(R.id.iv_report).performClick()
        s.idle()
        val report = shown<ReportDialogFragment>()!!
        // A reason is tapped before OK; the wait below only needs some report to be stored.
        tap(report, R.id.tv_report_1)
        tap(report, R.id.tv_report_ok)
        TestBackend.await { TestBackend.state().reports.firstOrNull() }
        screen.find<View>(R.id.iv_gift).performClick()
        s.idle()
        assertNotNull(shown<GiftDialogFragment>())
        // Hanging up leaves the room, which ends the call.
        screen.find<View>(R.id.iv_stop).performClick()
        s.call.pause().stop().destroy()
        TestBackend.await { TestBackend.state().calls[roomId]!!.state.takeIf { it == "ENDED" } }
    }

    @Test
    fun aLowBalanceInACallOpensTheRechargeSheet() {
        liveCall()
        TestBackend.state().users["10004"]!!.balance = 100
        // Worked numbers: a balance of 100 with 40 left after the minute means 60 coins were
        // charged for it.
        TestBackend.state().advanceClock(60_000) // the second minute is charged: 40 coins left, under her price
        val prompt = s.await { shown<CommonDialogFragment>() }
        tap(prompt, R.id.tv_confirm)
        assertNotNull(shown<RechargeDialogFragment>())
    }

    @Test
    fun aCallHisCoinsCannotPayIsClosedOnBothSides() {
        val roomId = liveCall()
        TestBackend.state().users["10004"]!!.balance = 0
        TestBackend.state().advanceClock(60_000) // the second minute can't be paid: the server ends the call
        // The peer receives a kickout through the relay, and the app's screen then finishes on its
        // own.
        s.peerReceived { it.optString("kind") == "kickout" }
        s.await { s.call.get().isFinishing.takeIf { it } }
        assertEquals("NO_BALANCE", TestBackend.state().calls[roomId]!!.endReason)
    }

    @Test
    fun aMinimisedCallComesBackFromTheFloatingWindow() {
        liveCall()
        val engine = ZegoExpressEngine.getEngine()
        // Overlay permission is granted first, so the minimise tap starts the floating window
        // service.
        ShadowSettings.setCanDrawOverlays(true)
        s.call.get().find<View>(R.id.iv_lessen).performClick()
        val started = shadowOf(s.app).nextStartedService
        assertTrue(s.call.get().isFinishing)
        s.call.pause().stop().destroy()
        // The service is built from the intent the minimise tap started, and is given one start
        // command.
        val window = Robolectric.buildService(FloatingWindowService::class.java, started).create().startCommand(0, 1).get()
        val floating = FloatingWindowService::class.java.getDeclaredField("displayView").apply { isAccessible = true }.get(window) as View
        floating.find<View>(R.id.play_view).performClick()
        val back = shadowOf(s.app).nextStartedActivity
        assertTrue(back.getBooleanExtra(VideoChatActivity.IS_FLOATING_WINDOW_START, false))
        s.open(back)
        s.idle()
        // The same engine instance must survive the trip through the floating window.
        assertSame(engine, ZegoExpressEngine.getEngine())
        assertEquals(View.VISIBLE, s.call.get().find<View>(R.id.cl_video_chat).visibility)
        assertEquals(View.VISIBLE, s.call.get().find<View>(R.id.preview_view).visibility)
    }

    @Test
    fun afterACallTheManIsAskedWhetherToBlockHer() {
        liveCall()
        s.call.get().find<View>(R.id.iv_stop).performClick()
        s.call.pause().stop().destroy()
        s.idle()
        // After hang-up the prompt appears on the profile screen that placed the call, not on the
        // call screen.
        val prompt = s.profile.get().supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().first()
        (prompt as androidx.fragment.app.DialogFragment).requireDialog().find<View>(R.id.tv_cancel).performClick()
        // The tap on tv_cancel is what adds the pair 10004>10001 to the backend blacklist.
        TestBackend.await { TestBackend.state().blacklist.contains("10004>10001").takeIf { it } }
    }
}
