/*
 * Drives the feedback screen under Robolectric against TestBackend, signed in as 10004. setUp
 * builds FeedbackActivity, and each test picks a type through FeedbackDialogFragment, fills email
 * and text, may attach a photo through Photos.pick, then taps save. A good send is checked in the
 * backend's recorded feedback and by the activity finishing. A refusal is checked by the latest
 * toast, with nothing recorded. The helpers read the activity field, so they work only after setUp
 * has run.
 */
package com.fm.toxo.ui.me

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fm.toxo.R
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.FeedbackActivity
import com.fm.toxo.ui.dialog.FeedbackDialogFragment
import com.fm.toxo.ui.dialog.LoadingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Sending feedback (J9.2). */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private lateinit var activity: FeedbackActivity

    @Before
    fun setUp() {
        // Start and sign-in come first because setup() takes the activity through create, start
        // and resume in one call.
        TestBackend.start()
        TestBackend.signIn("10004")
        activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
    }

    private fun chooseType(id: Int) {
        // The dialog fragment has no view until it is shown, so the option is found through await
        // on that view rather than straight after the click.
        activity.requireViewById<View>(R.id.ll_feedback_type).performClick()
        TestBackend.await { activity.supportFragmentManager.fragments.filterIsInstance<FeedbackDialogFragment>().firstOrNull()?.view }
            .requireViewById<View>(id).performClick()
    }

    private fun fill(email: String, content: String) {
        activity.requireViewById<EditText>(R.id.tv_email).setText(email)
        activity.requireViewById<EditText>(R.id.et_feedback_content).setText(content)
    }

    private fun submit() = activity.requireViewById<View>(R.id.tv_feedback_save).performClick()

    @Test
    fun sendsTypeEmailTextAndPhoto() {
        chooseType(R.id.tv_feedback_2)
        assertEquals("Payment problem", activity.requireViewById<TextView>(R.id.tv_feedback_type).text.toString())
        fill("david@example.com", "My coins did not arrive")
        val grid = activity.requireViewById<RecyclerView>(R.id.rv_feedback_image)
        // Waits for the grid's first cell to exist, then gives its image to Photos.pick as the
        // view to tap.
        Photos.pick(activity, TestBackend.await { grid.findViewHolderForAdapterPosition(0) }.itemView.requireViewById(R.id.iv_image))
        submit()
        // Polls until the backend has recorded a feedback entry, then checks its JSON fields one
        // by one.
        val sent = TestBackend.await { TestBackend.state().feedback.firstOrNull() }
        assertEquals(2, sent.get("type").asInt)
        assertEquals("david@example.com", sent.get("contactEmail").asString)
        assertEquals(1, sent.get("contactType").asInt)
        assertEquals("My coins did not arrive", sent.get("content").asString)
        val image = sent.getAsJsonArray("images").single().asString
        // The upload key starts with the signed-in user's id, and the next line proves bytes were
        // stored under it.
        assertTrue(image.startsWith("feedback/10004/"))
        assertTrue(TestBackend.state().getObject(image)!!.isNotEmpty())
        // takeIf turns false into null, so await keeps polling until the activity finishes.
        TestBackend.await { activity.isFinishing.takeIf { it } }
    }

    @Test
    fun failedUploadSendsNothing() {
        chooseType(R.id.tv_feedback_1)
        fill("", "The video froze")
        val grid = activity.requireViewById<RecyclerView>(R.id.rv_feedback_image)
        Photos.pick(activity, TestBackend.await { grid.findViewHolderForAdapterPosition(0) }.itemView.requireViewById(R.id.iv_image))
        // The prefix matches the cache files that Photos.pick writes.
        activity.cacheDir.listFiles { f -> f.name.startsWith("photo") }!!.forEach { it.delete() } // gone before it is sent
        submit()
        TestBackend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Upload failed" } }
        // none gives true once the loading dialog is gone, and takeIf maps false to null, so the
        // wait lasts until the dialog closes after the failure.
        TestBackend.await { activity.supportFragmentManager.fragments.none { it is LoadingDialogFragment }.takeIf { it } }
        assertTrue(TestBackend.state().feedback.isEmpty())
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun noTypeIsRefused() {
        // An empty email gets as far as the upload in the test above, so here the missing type is
        // the only thing refused.
        fill("", "My coins did not arrive")
        submit()
        assertEquals(activity.getString(R.string.feedback_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(TestBackend.state().feedback.isEmpty())
    }

    @Test
    fun badlyFormedEmailIsRefused() {
        chooseType(R.id.tv_feedback_1)
        // "david@" has no domain. Type and text are valid, so the email format alone causes the
        // refusal.
        fill("david@", "My coins did not arrive")
        submit()
        assertEquals(activity.getString(R.string.email_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(TestBackend.state().feedback.isEmpty())
    }
}
