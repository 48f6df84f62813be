/*
 * Opens PersonalDetailsActivity for another seed user and checks the name, album, follow, report
 * and paid unlock against server state. profile signs the viewer in, builds the activity with the
 * target as clientId, and waits for both the name and the album to fill. tapPhoto and
 * confirmUnlock step through the unlock dialog, and reportDialog opens the report sheet. A tall
 * screen qualifier lets album cells lay out, so their view holders exist.
 */
package com.fm.toxo.ui.home

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fm.toxo.R
import com.fm.toxo.adapter.PersonalDetailsAdapter
import com.fm.toxo.bean.ImageBean
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.ImageActivity
import com.fm.toxo.ui.activity.PersonalDetailsActivity
import com.fm.toxo.ui.dialog.CommonDialogFragment
import com.fm.toxo.ui.dialog.ReportDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Another user's profile (J3.1), follow (J3.2), report (J3.3) and paid album photos (J3.4).
 * A tall screen, so the album grid below the profile header gets room to lay out its cells.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ProfileTest {

    /**
     * Set by profile; every helper below reads it, so profile has to run first.
     */
    private lateinit var activity: PersonalDetailsActivity

    @Before
    fun setUp() {
        TestBackend.start()
    }

    /** [viewer] opens the profile of [target] and waits for it to load. */
    private fun profile(viewer: String, target: String): RecyclerView {
        TestBackend.signIn(viewer)
        // clientId names the user whose profile is shown.
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity::class.java).putExtra("clientId", target)
        activity = Robolectric.buildActivity(PersonalDetailsActivity::class.java, intent).setup().get()
        // An empty name means the profile has not arrived; ifEmpty turns it into null so await
        // keeps polling.
        TestBackend.await { activity.findViewById<TextView>(R.id.tv_user_name)!!.text.ifEmpty { null } }
        val album = activity.findViewById<RecyclerView>(R.id.rv_album)!!
        // A target with no album photos would time out here.
        TestBackend.await { album.adapter?.itemCount?.takeIf { it > 0 } }
        return album
    }

    private fun photo(album: RecyclerView, position: Int): ImageBean = (album.adapter as PersonalDetailsAdapter).getItem(position)

    private fun tapPhoto(album: RecyclerView) {
        Thread.sleep(600) // past the adapter's click debounce
        TestBackend.await { album.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.iv_image)!!.performClick()
    }

    private fun confirmUnlock() {
        // The unlock confirmation is a CommonDialogFragment; its view is awaited because the
        // dialog is added after the tap.
        TestBackend.await { activity.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().firstOrNull()?.view }
            .findViewById<View>(R.id.tv_confirm)!!.performClick()
    }

    private fun reportDialog(): View {
        activity.findViewById<View>(R.id.iv_report)!!.performClick()
        // Waits for the sheet's view, not just the fragment, so its reason and OK views can be
        // found.
        return TestBackend.await { activity.supportFragmentManager.fragments.filterIsInstance<ReportDialogFragment>().firstOrNull()?.view }
    }

    @Test
    fun viewsProfileWithLockedAlbum() {
        val album = profile("10004", "10001")
        assertEquals("Alice", activity.findViewById<TextView>(R.id.tv_user_name)!!.text.toString())
        // Seed user 10001 has two album photos, the first still locked for 10004.
        assertEquals(2, album.adapter!!.itemCount)
        assertFalse(photo(album, 0).isUnlock!!)
        // The empty-album notice stays hidden when photos exist.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_not_album)!!.visibility)
    }

    /** The colour at the middle of what [view] shows, once its picture has loaded. */
    private fun shownColour(view: ImageView?): Int? =
        (view?.drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded for real
    fun showsTheSeedPhotos() {
        val album = profile("10004", "10001")
        // Alice's avatar (red) heads the profile; her first album photo (pink) fills its cell, blurred.
        TestBackend.await { shownColour(activity.findViewById(R.id.iv_bg_album))?.takeIf { it == 0xFFE53935.toInt() } }
        TestBackend.await { shownColour(album.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.iv_image))
            ?.takeIf { it == 0xFFF48FB1.toInt() } }
    }

    @Test
    fun followsAndUnfollows() {
        profile("10004", "10001")
        val like = activity.findViewById<View>(R.id.iv_chat_like)!!
        like.performClick()
        // follows holds entries written as follower>followed.
        TestBackend.await { TestBackend.state().follows.contains("10004>10001").takeIf { it } }
        // Waits for the view model's follow LiveData to hold a value before the second tap.
        TestBackend.await { activity.getViewModel().follow.value }
        Thread.sleep(600) // past the button's click debounce
        like.performClick()
        TestBackend.await { TestBackend.state().follows.contains("10004>10001").takeIf { !it } }
    }

    @Test
    fun reportsWithTheChosenReason() {
        profile("10004", "10001")
        val dialog = reportDialog()
        // The first reason; its shown text is what the server must store as content.
        val reason = dialog.findViewById<TextView>(R.id.tv_report_1)!!
        reason.performClick()
        dialog.findViewById<View>(R.id.tv_report_ok)!!.performClick()
        // reports holds the JSON bodies the server received, in arrival order.
        val report = TestBackend.await { TestBackend.state().reports.firstOrNull() }
        assertEquals("10001", report.get("reportedUid").asString)
        assertEquals(reason.text.toString(), report.get("content").asString)
        TestBackend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "summited successfully" } }
    }

    @Test
    fun reportWithoutReasonIsRefused() {
        profile("10004", "10001")
        // No reason chosen: the app refuses before sending, so the toast and the empty report list
        // are checked at once.
        reportDialog().findViewById<View>(R.id.tv_report_ok)!!.performClick()
        assertEquals("Please select the report content", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<ReportDialogFragment>().first().isAdded)
        assertTrue(TestBackend.state().reports.isEmpty())
    }

    @Test
    fun unlocksAPaidPhotoAndViewsItFullScreen() {
        val album = profile("10004", "10001")
        tapPhoto(album)
        confirmUnlock()
        // The adapter's item is updated once the server confirms the unlock.
        TestBackend.await { photo(album, 0).isUnlock?.takeIf { it } }
        // The seed 1000 minus the photo price of 20 leaves 980.
        assertEquals(980, TestBackend.state().users["10004"]!!.balance)
        // A tap on an unlocked photo opens it full screen instead of asking to pay.
        tapPhoto(album)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ImageActivity::class.java.name, next.component?.className)
        val image = Robolectric.buildActivity(ImageActivity::class.java, next).setup().get()
        // A tap on the full-screen image closes it.
        image.findViewById<View>(R.id.iv_image_album)!!.performClick()
        assertTrue(image.isFinishing)
    }

    @Test
    fun photoStaysLockedWhenTheBalanceCannotPay() {
        val album = profile("10005", "10001") // balance 0, price 20
        tapPhoto(album)
        confirmUnlock()
        // 0 coins cannot cover the price of 20, so the server refuses.
        TestBackend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Lack of balance" } }
        assertFalse(photo(album, 0).isUnlock!!)
        // No unlock was recorded on the server.
        assertTrue(TestBackend.state().unlocks.isEmpty())
    }
}
