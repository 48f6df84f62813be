/*
 * Exercises the gift sheet and the chat's gift player. Sheet tests open GiftDialogFragment on a
 * bare AppCompatActivity, pick the first gift by clicking its row in the child GiftFragment, and
 * press send, while TestBackend holds the balances. Because the chosen gift lives in the static
 * GiftDialogFragment.giftBean, setUp clears it before each test. Player tests connect the IM
 * directly, open the chat, and feed it gifts both through the gift_play_send bus and as incoming
 * messages. The main looper is then advanced by hand so the animations finish one after another.
 */
package com.fm.toxo.pay

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fm.toxo.R
import com.fm.toxo.bean.GiftBean
import com.fm.toxo.im.IMManage
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.ConversationActivity
import com.fm.toxo.ui.dialog.GiftDialogFragment
import com.fm.toxo.ui.dialog.RechargeDialogFragment
import com.fm.toxo.ui.fragment.GiftFragment
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import io.rong.imlib.RongIMClient
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Gifts: sending one from the gift sheet (J6.1) and watching the queued animations (J6.2). */
@RunWith(RobolectricTestRunner::class)
class GiftTest {

    /**
     * Set by openGiftSheet; tests later look in its fragment manager for the recharge sheet.
     */
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.signIn("10004")
        // giftBean is shared static state, so a pick from an earlier test or sheet would otherwise
        // still be selected.
        GiftDialogFragment.giftBean = null
    }

    private fun openGiftSheet(): GiftDialogFragment {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = GiftDialogFragment.newInstance("10001")
        dialog.show(host.supportFragmentManager, "gift")
        // Idling the main looper lets the dialog create its views and child fragments before they
        // are searched.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun GiftDialogFragment.pickFirstGift() {
        // The gift page is a child fragment that appears only once the sheet's content is built.
        val list = TestBackend.await {
            childFragmentManager.fragments.filterIsInstance<GiftFragment>().firstOrNull()
                ?.view?.requireViewById<RecyclerView>(R.id.recycler_view)
        }
        TestBackend.await { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // Runs the selection work the click posted, so the pick is recorded before send is tapped.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun GiftDialogFragment.tap(id: Int) {
        // The buttons live in the dialog's window, not the host activity's layout.
        requireDialog().requireViewById<View>(id).performClick()
    }

    @Test
    fun manSendsARose() {
        var played: GiftBean? = null
        // gift_play_send is posted after a successful send; the observer must be in place before
        // the tap.
        LiveEventBus.get("gift_play_send", GiftBean::class.java).observeForever { played = it }
        val dialog = openGiftSheet()
        dialog.pickFirstGift()
        dialog.tap(R.id.tv_send)
        TestBackend.await { played }
        assertEquals("g1", played!!.id)
        // g1 costs 10: the sender goes from 1000 to 990 and the receiver gains 10.
        assertEquals(990, TestBackend.state().users["10004"]!!.balance)
        assertEquals(10, TestBackend.state().users["10001"]!!.balance)
        // A successful send closes the sheet.
        assertTrue(dialog.dialog == null || !dialog.isAdded)
    }

    @Test
    fun sendWithNoGiftChosenAsksForOne() {
        val dialog = openGiftSheet()
        dialog.tap(R.id.tv_send)
        assertEquals("Please select the type of gift", ShadowToast.getTextOfLatestToast())
        // Nothing was charged because no gift was picked.
        assertEquals(1000, TestBackend.state().users["10004"]!!.balance)
    }

    @Test
    fun aGiftPickedInAnEarlierSheetIsNotSentFromTheNextOne() {
        val earlier = openGiftSheet()
        earlier.pickFirstGift()
        // The pick was made in this sheet; the next one must not inherit it.
        earlier.dismiss()
        val dialog = openGiftSheet()
        dialog.tap(R.id.tv_send)
        assertEquals("Please select the type of gift", ShadowToast.getTextOfLatestToast())
        assertEquals(1000, TestBackend.state().users["10004"]!!.balance)
    }

    @Test
    fun tooSmallABalanceIsRefusedAndRechargeOpensTheSheet() {
        // 5 coins is below the 10 that g1 costs.
        TestBackend.state().users["10004"]!!.balance = 5
        val dialog = openGiftSheet()
        dialog.pickFirstGift()
        dialog.tap(R.id.tv_send)
        TestBackend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Lack of balance" } }
        assertEquals(5, TestBackend.state().users["10004"]!!.balance)
        // The recharge button opens the recharge sheet in the host's fragment manager.
        dialog.tap(R.id.tv_recharge)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.fragments.any { it is RechargeDialogFragment })
    }

    /** The gift player of David's chat with Alice. */
    private fun chatSvga(): SVGAImageView {
        // signIn returns the account, whose IM token and user are used to connect without going
        // through MainActivity.
        val me = TestBackend.signIn("10004")
        val app = RuntimeEnvironment.getApplication()
        IMManage.getInstance(app).initIMService(me.rongyunToken!!, me.user!!)
        val intent = Intent().putExtra("clientId", "10001")
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
        return chat.requireViewById<SVGAImageView>(R.id.svga)
    }

    @Test
    fun sentAndReceivedGiftsPlayOneAfterAnother() {
        val svga = chatSvga()
        // A gift I send, then one Alice sends me (it arrives as a TX:GiftMsg message).
        LiveEventBus.get("gift_play_send", GiftBean::class.java)
            .post(GiftBean(10, "gift/rose.svga", "gift/rose.png", "Rose", "g1", 1, false, "David"))
        // Alice needs coins to pay for g2, which costs 50.
        TestBackend.state().users["10001"]!!.balance = 100
        TestBackend.state().giveGift("10001", JsonObject().apply {
            addProperty("giftId", "g2")
            addProperty("targetUid", "10004")
            addProperty("total", 1)
        })
        // Pulls the TX:GiftMsg that the gift sent to 10004.
        RongIMClient.getInstance().pollNow()
        val first = TestBackend.await { svga.drawable as? SVGADrawable }
        // One pass of the first movie; only then does the second one load and play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val second = TestBackend.await { svga.drawable as? SVGADrawable }
        // A different drawable shows the second gift is now playing.
        assertNotSame(first, second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // After the second pass the queue is empty and the player is cleared.
        assertNull(svga.drawable)
    }

    @Test
    fun aGiftWhoseAnimationFailsToLoadDoesNotHoldUpTheNext() {
        val svga = chatSvga()
        // The first gift's movie is not in storage, so its download fails.
        LiveEventBus.get("gift_play_send", GiftBean::class.java)
            .post(GiftBean(10, "gift/missing.svga", "gift/rose.png", "Rose", "g1", 1, false, "David"))
        LiveEventBus.get("gift_play_send", GiftBean::class.java)
            .post(GiftBean(10, "gift/rose.svga", "gift/rose.png", "Rose", "g1", 1, false, "David"))
        // Any drawable at all proves the queue moved past the failed gift to the second.
        TestBackend.await { svga.drawable as? SVGADrawable }
    }
}
