/*
 * Checks the server-pushed machine call end to end. machineCallIntent signs user 10004 in, starts
 * MainActivity and advances the main looper past a minute. It then waits until the backend's push
 * makes MainActivity start VideoChatMachineActivity. Each test builds that screen from the
 * captured intent, taps accept or reject, and follows the backend's record for the call id.
 */
package com.fm.toxo.call

import android.content.Intent
import android.os.Looper
import android.view.View
import com.fm.toxo.R
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.MainActivity
import com.fm.toxo.ui.activity.VideoChatMachineActivity
import com.fm.toxo.ui.dialog.RechargeDialogFragment
import im.zego.zegoexpress.ZegoExpressEngine
import io.rong.imlib.RongIMClient
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J5.7: the server's fake incoming call (a TX:MachineCall message) rings; accepting it opens the recharge sheet. */
@RunWith(RobolectricTestRunner::class)
class MachineCallTest {

    /** David is on the main screen; a minute on, the heartbeat goes out and the server pushes him a machine call. */
    private fun machineCallIntent(): Intent {
        ZegoExpressEngine.destroyEngine(null)
        TestBackend.start()
        TestBackend.signIn("10004")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 61 s of looper time lets a task scheduled one minute after start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        return TestBackend.await {
            RongIMClient.getInstance().pollNow()
            // Drains every activity the main screen started, skipping the others. It yields null
            // when the machine call screen is not among them, so await tries again; activities
            // drained in a failed round are lost.
            generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == VideoChatMachineActivity::class.java.name }
        }
    }

    @Test
    fun aMachineCallRingsAndAcceptingOpensRecharge() {
        val intent = machineCallIntent()
        val callId = intent.getStringExtra(VideoChatMachineActivity.CALL_ID)!!
        val machineCall = TestBackend.state().machineCalls[callId]!!
        val screen = Robolectric.buildActivity(VideoChatMachineActivity::class.java, intent).setup().get()
        // The screen must have brought the call's status to 1 before the accept tap.
        TestBackend.await { machineCall.status.takeIf { it == 1 } }
        screen.find<View>(R.id.iv_call_accept).performClick()
        TestBackend.await { machineCall.status.takeIf { it == 5 } }
        // Runs pending main-looper work so the sheet shown after the status change is attached.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.supportFragmentManager.fragments.filterIsInstance<RechargeDialogFragment>().firstOrNull())
        assertEquals("10004", machineCall.uid)
        ZegoExpressEngine.destroyEngine(null)
    }

    @Test
    fun aRejectedMachineCallStopsRingingWhenItsScreenCloses() {
        val intent = machineCallIntent()
        val machineCall = TestBackend.state().machineCalls[intent.getStringExtra(VideoChatMachineActivity.CALL_ID)!!]!!
        val screen = Robolectric.buildActivity(VideoChatMachineActivity::class.java, intent).setup()
        assertTrue(ringing())
        screen.get().find<View>(R.id.iv_call_reject).performClick()
        TestBackend.await { machineCall.status.takeIf { it == 4 } }
        // The ringtone is checked only after the screen reaches destroy.
        screen.pause().stop().destroy()
        assertFalse(ringing())
    }
}
