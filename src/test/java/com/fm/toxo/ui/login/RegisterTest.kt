/*
 * Walks the registration screens that follow a phone sign-in. A sex is chosen on
 * RegisterSexActivity and confirmed in SexConfirmDialogFragment, a nickname and birthday are
 * filled on RegisterInfoActivity, and an album photo is uploaded on RegisterAlbumsActivity.
 * newUser signs a fresh number in through TestBackend and returns the server-side user id, which
 * tests use to read back what the screens saved. Dialogs and posted work are pumped by idling the
 * main looper before the next view is touched. The profile checks show the order of validation:
 * nickname length first, then birthday, with nothing started while either fails.
 */
package com.fm.toxo.ui.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.fm.toxo.R
import com.fm.toxo.bean.body.PerfectInfoBody
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.MainActivity
import com.fm.toxo.ui.activity.RegisterAlbumsActivity
import com.fm.toxo.ui.activity.RegisterInfoActivity
import com.fm.toxo.ui.activity.RegisterSexActivity
import com.fm.toxo.ui.dialog.SexConfirmDialogFragment
import com.fm.toxo.utils.DateUtils
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Registration: choose sex (J1.6), complete the profile (J1.8) and the albums. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @Before
    fun setUp() {
        TestBackend.start()
    }

    /**
     * Signs in a new phone number and returns its server-side id; either !! fails the test at once
     * if the sign-in gave no user or no id.
     */
    private fun newUser(phone: String) = TestBackend.signInPhone("62", phone).user!!.id!!

    /**
     * RegisterInfoActivity gets the chosen sex from the sex extra; 1 is the value the man choice
     * sends, as confirmedSexOpensProfile checks.
     */
    private fun infoScreen(sex: Int) = Robolectric.buildActivity(RegisterInfoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RegisterInfoActivity::class.java).putExtra("sex", sex)).setup().get()

    private fun nextScreen(activity: Activity) = TestBackend.await { shadowOf(activity).nextStartedActivity }

    @Test
    fun confirmedSexOpensProfile() {
        val uid = newUser("81299990010")
        val screen = Robolectric.buildActivity(RegisterSexActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.iv_info_man)!!.performClick()
        screen.findViewById<View>(R.id.tv_next)!!.performClick()
        // Idling lets the confirm dialog fragment be added before the fragment list is searched
        // for it.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails if the dialog was added twice.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<SexConfirmDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.tv_determine)!!.performClick()
        val next = nextScreen(screen)
        assertEquals(RegisterInfoActivity::class.java.name, next.component?.className)
        // Picking the man icon sends sex 1 both in the intent and to the server.
        assertEquals(1, next.getIntExtra("sex", 0))
        assertEquals(1, TestBackend.state().users[uid]!!.sex)
    }

    @Test
    fun nextWithoutSexAsksForIt() {
        newUser("81299990011")
        val screen = Robolectric.buildActivity(RegisterSexActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tv_next)!!.performClick()
        assertEquals(screen.getString(R.string.choose_your_gender), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun manCompletesProfileAndSkipsAlbums() {
        val uid = newUser("81299990012")
        val screen = infoScreen(1)
        screen.findViewById<EditText>(R.id.et_nickname)!!.setText("Tom")
        screen.findViewById<View>(R.id.ll_birthday_choose)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so 0 is January and the birthday is 15 January
        // 1990.
        picker.updateDate(1990, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // tv_skip goes straight to MainActivity without the album step; the nickname is still
        // saved on the server.
        screen.findViewById<View>(R.id.tv_skip)!!.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(screen).component?.className)
        assertEquals("Tom", TestBackend.state().users[uid]!!.nickname)
    }

    @Test
    fun ageCountsFromTheBirthdayNotTheYear() {
        newUser("81299990015")
        val screen = infoScreen(2)
        // Today as DateUtils gives it, so the age boundary is measured from the same date the
        // screen uses.
        val today = LocalDate.of(DateUtils.getYear(), DateUtils.getMonth(), DateUtils.getDay())
        fun pick(date: LocalDate) {
            screen.findViewById<View>(R.id.ll_birthday_choose)!!.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val warning = screen.findViewById<View>(R.id.tv_use_warning)!!
        // Born 18 years back plus one day, the user is still 17, so the under-age warning shows;
        // counting by year alone would give 18.
        pick(today.minusYears(18).plusDays(1))
        assertEquals(View.VISIBLE, warning.visibility)
        // Exactly 18 years today counts as old enough and hides the warning.
        pick(today.minusYears(18))
        assertEquals(View.GONE, warning.visibility)
    }

    @Test
    fun profileChecksNicknameThenBirthday() {
        newUser("81299990013")
        val screen = infoScreen(1)
        val nickname = screen.findViewById<EditText>(R.id.et_nickname)!!
        nickname.setText("T")
        screen.findViewById<View>(R.id.btn_next_info)!!.performClick()
        // One character is under the 2-character minimum the message states.
        assertEquals("The length of the entered nickname must be 2 to 20 characters", ShadowToast.getTextOfLatestToast())
        nickname.setText("Tom")
        screen.findViewById<View>(R.id.btn_next_info)!!.performClick()
        // A valid nickname moves the check on to the missing birthday, and no screen is started.
        assertEquals("Please choose a birthday", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun albumPhotoIsUploadedAndProfileCompleted() {
        val uid = newUser("81299990014")
        // This profile arrives in the perfectInfoBody extra and is submitted with the photos,
        // which is how Lily reaches the server without the info screen.
        val body = PerfectInfoBody(nickname = "Lily", birthday = "1995-01-15", avatar = "", country = 62)
        val screen = Robolectric.buildActivity(RegisterAlbumsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RegisterAlbumsActivity::class.java).putExtra("perfectInfoBody", body)).setup().get()
        // PictureSelector ignores a second open within 600 ms of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.findViewById<View>(R.id.cv_image_1)!!.performClick()
        // Only the short class name is compared, so the check holds whatever package the
        // PictureSelector activity lives in.
        assertEquals("PictureSelectorSupporterActivity", shadowOf(screen).nextStartedActivity.component?.shortClassName?.substringAfterLast('.'))
        // The photo picked in the gallery, handed back by PictureSelector.
        val photo = File(screen.cacheDir, "photo.jpg")
        // Writes a real 40×40 JPEG to disk so the upload has a file to read.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // All three paths point at the same file, so whichever one the screen uploads exists.
        val media = LocalMedia().apply { path = photo.path; realPath = photo.path; compressPath = photo.path }
        // Calls the result listener on the shared SelectorProviders config with the picked photo,
        // in place of a gallery pick.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        screen.findViewById<View>(R.id.tv_submit_photo)!!.performClick()
        // Submitting uploads the photo, completes the profile and opens MainActivity; an album
        // size of 1 confirms that one upload reached the server.
        assertEquals(MainActivity::class.java.name, nextScreen(screen).component?.className)
        assertEquals("Lily", TestBackend.state().users[uid]!!.nickname)
        assertEquals(1, TestBackend.state().users[uid]!!.album.size)
    }
}
