/*
 * Exercises the profile editor against TestBackend, signed in as 10001, whose stored album holds
 * two photos. One test walks a full edit and then checks the user the backend stores: country
 * through CountryListActivity, deleting one album photo and adding another, avatar, nickname and
 * birthday through the date picker. The other tests check that save is refused for a birthday that
 * makes the user 18, an empty birthday and a blank nickname. Lists, pickers and uploads finish
 * asynchronously, so every wait goes through TestBackend.await.
 */
package com.fm.toxo.ui.me

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fm.toxo.R
import com.fm.toxo.adapter.CountryAdapter
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.CountryListActivity
import com.fm.toxo.ui.activity.MeInfoActivity
import com.fm.toxo.utils.DateUtils
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Editing my profile (J3.6). */
@RunWith(RobolectricTestRunner::class)
class MeInfoTest {

    private lateinit var activity: MeInfoActivity

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.signIn("10001") // Alice: two album photos
        activity = Robolectric.buildActivity(MeInfoActivity::class.java).setup().get()
    }

    /**
     * await polls until the RecyclerView has laid out a view holder at that position.
     */
    private fun albumCell(grid: RecyclerView, position: Int) = TestBackend.await { grid.findViewHolderForAdapterPosition(position) }.itemView

    @Test
    fun savesAvatarNicknameBirthdayCountryAndAlbum() {
        val grid = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.await { grid.adapter?.itemCount?.takeIf { it == 3 } } // two photos and the add tile
        // The second stored photo should survive deleting cell 0 and be first after the save, as
        // checked near the end.
        val kept = TestBackend.state().users["10001"]!!.album[1].id
        activity.requireViewById<View>(R.id.ll_country).performClick()
        // Robolectric does not launch the requested screen, so the recorded intent is replayed
        // into a new CountryListActivity.
        val countries = Robolectric.buildActivity(CountryListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = countries.requireViewById<RecyclerView>(R.id.recycler_view)
        // Scans the adapter for the row named Philippines. The result is null until the list has
        // loaded, so the scan repeats until it is found.
        val row = TestBackend.await { (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { (list.adapter as CountryAdapter).getItem(it).name == "Philippines" } }
        Thread.sleep(600) // past the list's click debounce
        TestBackend.await { list.findViewHolderForAdapterPosition(row) }.itemView.performClick()
        // The chosen country only counts once the profile screen shows it, so the test waits for
        // that label.
        TestBackend.await { activity.requireViewById<TextView>(R.id.tv_country).text.toString().takeIf { it == "Philippines" } }
        // The grid starts as [photo, photo, add tile]. Deleting cell 0 leaves [kept photo, add
        // tile], so position 1 on the next line is the add tile.
        albumCell(grid, 0).requireViewById<View>(R.id.iv_delete).performClick()
        Photos.pick(activity, albumCell(grid, 1).requireViewById(R.id.iv_image))
        Photos.pick(activity, activity.requireViewById(R.id.iv_avatar))
        activity.requireViewById<EditText>(R.id.et_nickname).setText("Alicia")
        activity.requireViewById<View>(R.id.ll_birthday).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so 2 is March and the saved value becomes
        // "1998-03-09".
        picker.updateDate(1998, 2, 9)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main-thread work queued by the button press before the save reads the birthday.
        shadowOf(Looper.getMainLooper()).idle()

        activity.requireViewById<View>(R.id.tv_save).performClick()
        TestBackend.await { activity.isFinishing.takeIf { it } }
        val alice = TestBackend.state().users["10001"]!!
        assertEquals("Alicia", alice.nickname)
        assertEquals("1998-03-09", alice.birthday)
        assertEquals(63, alice.country)
        assertTrue(alice.avatar.startsWith("avatar/10001/"))
        assertEquals(2, alice.album.size)
        assertEquals(kept, alice.album[0].id)
        // The new album entry is an upload under the user's id, and the next line proves its bytes
        // were stored.
        assertTrue(alice.album[1].url.startsWith("album/10001/"))
        assertTrue(TestBackend.state().getObject(alice.album[1].url)!!.isNotEmpty())
    }

    @Test
    fun savedBirthdaySeedsTheAgeCheck() {
        // One day short of 19 years back, so the user is 18 today, which the save refuses.
        val turns19Tomorrow = Calendar.getInstance().apply { add(Calendar.YEAR, -19); add(Calendar.DAY_OF_MONTH, 1) }
        // The birthday is written straight into backend state, and the user signs in again so the
        // new activity starts from that stored value.
        TestBackend.state().users["10001"]!!.birthday = DateUtils.DATE_FORMAT_DATE.format(turns19Tomorrow.time)
        TestBackend.signIn("10001")
        val young = Robolectric.buildActivity(MeInfoActivity::class.java).setup().get()
        young.requireViewById<View>(R.id.tv_save).performClick() // 18 until tomorrow: refused
        assertEquals(young.getString(R.string.use_warning), ShadowToast.getTextOfLatestToast())
        young.requireViewById<View>(R.id.ll_birthday).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Choosing the same date through the picker must be refused too, so the check covers
            // the picker path as well as the stored value.
            updateDate(turns19Tomorrow[Calendar.YEAR], turns19Tomorrow[Calendar.MONTH], turns19Tomorrow[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Clears the earlier toast so the next assertion cannot pass on the identical message.
        ShadowToast.reset()
        Thread.sleep(600) // past the save button's debounce
        young.requireViewById<View>(R.id.tv_save).performClick() // still 18: refused
        assertEquals(young.getString(R.string.use_warning), ShadowToast.getTextOfLatestToast())
        // With an empty stored birthday, a fresh session and screen fail with their own message
        // rather than the age warning.
        TestBackend.state().users["10001"]!!.birthday = ""
        TestBackend.signIn("10001")
        val unknown = Robolectric.buildActivity(MeInfoActivity::class.java).setup().get()
        unknown.requireViewById<View>(R.id.tv_save).performClick()
        assertEquals("birthdays can't be empty", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyNicknameIsRefused() {
        // Spaces alone count as an empty nickname.
        activity.requireViewById<EditText>(R.id.et_nickname).setText("  ")
        activity.requireViewById<View>(R.id.tv_save).performClick()
        assertEquals("nickname can't be empty", ShadowToast.getTextOfLatestToast())
        // The stored nickname is unchanged and the screen stays open.
        assertEquals("Alice", TestBackend.state().users["10001"]!!.nickname)
        assertTrue(!activity.isFinishing)
    }
}
