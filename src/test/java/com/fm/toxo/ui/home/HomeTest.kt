/*
 * Opens MainActivity as seed man 10004 or seed woman 10001 and checks the Home tab's child pages,
 * prompts and balance chip against server state. home signs in, then runs an optional hook that
 * can change server or in-memory user data before the activity is built, and returns the
 * HomeFragment. page and list wait for a child fragment's view to exist, since child pages appear
 * after the backend answers. Paging and refresh use real drags from Finger, and
 * SmartRefreshLayout's private load-more flag is read by reflection.
 */
package com.fm.toxo.ui.home

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fm.toxo.R
import com.fm.toxo.adapter.FemaleRecommendAdapter
import com.fm.toxo.adapter.MaleOnlineAdapter
import com.fm.toxo.adapter.MaleRecommendAdapter
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.testing.Finger
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.BindPhoneActivity
import com.fm.toxo.ui.activity.MainActivity
import com.fm.toxo.ui.activity.PersonalDetailsActivity
import com.fm.toxo.ui.activity.RechargeActivity
import com.fm.toxo.ui.dialog.BindMobileDialogFragment
import com.fm.toxo.ui.dialog.NewUserManDialogFragment
import com.fm.toxo.ui.dialog.PreparedDialogFragment
import com.fm.toxo.ui.fragment.FemaleRecommendFragment
import com.fm.toxo.ui.fragment.HomeFragment
import com.fm.toxo.ui.fragment.MaleOnlineFragment
import com.fm.toxo.ui.fragment.MaleRecommendFragment
import com.fm.toxo.view.StackCardLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.State

/** The Home tab (J2.1-J2.3, J2.5-J2.7) for a man and for a woman. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Kept so a test can drive lifecycle steps such as pause, stop and restart.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        TestBackend.start()
    }

    private fun home(uid: String, before: () -> Unit = {}): HomeFragment {
        TestBackend.signIn(uid)
        // Runs after sign-in but before the activity is built, so whatever it changes is what the
        // screen's first requests see.
        before()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // first throws if MainActivity has no HomeFragment by the end of setup.
        return activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

    /**
     * Waits until a child page of type F has been added and has a view; await times out if this
     * user never gets that page.
     */
    private inline fun <reified F : Fragment> HomeFragment.page(): View = TestBackend.await {
        childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view
    }

    private inline fun <reified F : Fragment> HomeFragment.list(): RecyclerView =
        page<F>().findViewById(R.id.recycler_view)!!

    /**
     * mEnableLoadMore is private in SmartRefreshLayout; reflection reads whether more pages are
     * still expected.
     */
    private fun loadMoreOn(refresh: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }.get(refresh) as Boolean

    /**
     * Puts a man straight into the server's user map; his code is 7 followed by the id, so
     * man("21") gets code 721.
     */
    private fun man(id: String) = State.User().apply { this.id = id; code = "7$id"; sex = 1; nickname = "Man $id" }
        .also { TestBackend.state().users[id] = it }

    /**
     * Advances main-looper time with no real sleep, so the app's timers fire.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun manBrowsesRecommendedWomenAsCardsAndOpensAProfile() {
        val list = home("10004").list<MaleRecommendFragment>()
        assertTrue(list.layoutManager is StackCardLayoutManager)
        val card = TestBackend.await { list.findViewHolderForAdapterPosition(0) }
        card.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PersonalDetailsActivity::class.java.name, next.component?.className)
        // The opened profile belongs to the woman on the first card, passed as clientId.
        assertEquals((list.adapter as MaleRecommendAdapter).getItem(0).id, next.getStringExtra("clientId"))
    }

    @Test
    fun manBrowsesOnlineWomen() {
        val list = home("10004").list<MaleOnlineFragment>()
        // The expected count comes from the server's own data: every woman whose status is
        // anything but OFFLINE, so BUSY ones count too.
        val online = TestBackend.state().users.values.count { it.sex == 2 && it.rtStatus != State.OFFLINE }
        TestBackend.await { list.adapter?.itemCount?.takeIf { it == online } }
        assertTrue((list.adapter as MaleOnlineAdapter).data.all { it.sex == 2 && it.rtStatus != State.OFFLINE })
    }

    @Test
    fun womanPagesThroughRecommendedMenAndRefreshReplacesTheList() {
        val fragment = home("10001") {
            // 22 men in all: pages of 10 (the screen's page size) hold 10, 10 and 2.
            for (i in 1..19) man("2$i")
        }
        val page = fragment.page<FemaleRecommendFragment>()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)!!
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
        val men = list.adapter as FemaleRecommendAdapter
        TestBackend.await { men.itemCount.takeIf { it == 10 } }
        // Swiping up past the end of the list loads the next page, once the last one has finished.
        Finger.swipe(list, up = true) { men.itemCount == 20 }
        // After the second full page more may come, so load-more stays on; the short last page of
        // 2 turns it off.
        assertTrue(loadMoreOn(refresh))
        Finger.swipe(list, up = true) { men.itemCount == 22 }
        assertFalse(loadMoreOn(refresh))
        // No man appears twice across the three pages.
        assertEquals(22, men.data.map { it.id }.distinct().size)
        // Pulling down at the top reloads page 1, each time with the VIP just come on top.
        for ((n, status) in listOf(State.BUSY, State.ONLINE).withIndex()) {
            // A new man with VIP for one more day by the server's clock; the refreshed first page
            // must put him first, whether BUSY or ONLINE.
            man("3$n").apply { rtStatus = status; vipExpireTime = TestBackend.state().now() + 86_400_000L }
            Finger.swipe(list, up = false) { men.data.firstOrNull()?.id == "3$n" }
            // The refresh replaces the list with one page of 10 instead of appending to it.
            assertEquals(10, men.itemCount)
        }
    }

    @Test
    fun womanGoesOnAirFromThePreparedPromptAndOffWithTheSwitch() {
        // Seeding the woman as not live makes the prepared prompt appear on Home.
        val fragment = home("10001") { TestBackend.state().users["10001"]!!.live = false }
        val prepared = activity.supportFragmentManager.fragments.filterIsInstance<PreparedDialogFragment>().first()
        prepared.requireView().findViewById<TextView>(R.id.tv_determine)!!.performClick()
        TestBackend.await { TestBackend.state().users["10001"]!!.live.takeIf { it } }
        TestBackend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "start live" } }
        // Setting isChecked fires the switch's change listener, which turns live off on the
        // server.
        fragment.requireView().findViewById<CompoundButton>(R.id.switch_open)!!.isChecked = false
        TestBackend.await { TestBackend.state().users["10001"]!!.live.takeIf { !it } }
    }

    @Test
    fun manSeesNewUserAndBindMobilePrompts() {
        home("10004") {
            // A man with a coupon and no phone bound yet.
            TestBackend.state().users["10004"]!!.phone = ""
            // Both the server record and the app's in-memory user lose the phone, so neither
            // source reports one.
            UserInfoManage.userInfoBean?.phone = ""
        }
        val dialogs = activity.supportFragmentManager.fragments
        val newUser = dialogs.filterIsInstance<NewUserManDialogFragment>().first()
        assertEquals("Free call 1 min", newUser.requireView().findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // Six seconds of looper time outlast the new-user prompt's timer, so it is no longer added
        // afterwards.
        idle(6)
        assertFalse(newUser.isAdded)
        val bind = dialogs.filterIsInstance<BindMobileDialogFragment>().first()
        bind.requireView().findViewById<View>(R.id.iv_bind_mobile)!!.performClick()
        assertEquals(BindPhoneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun newUserPromptClosesOnTimeWhileTheAppIsInTheBackground() {
        home("10004")
        val newUser = activity.supportFragmentManager.fragments.filterIsInstance<NewUserManDialogFragment>().first()
        // After saveInstanceState, the FragmentManager refuses plain commits, so the prompt's
        // timer falls due while state is saved.
        controller.pause().stop().saveInstanceState(Bundle())
        idle(6)
        controller.restart().resume()
        // One more second after resume lets anything deferred until resume run.
        idle(1)
        assertFalse(newUser.isAdded)
    }

    @Test
    fun balanceChipOpensRecharge() {
        val fragment = home("10004")
        val chip = fragment.requireView().findViewById<TextView>(R.id.tv_balance)!!
        // The chip shows 10004's seed balance.
        assertEquals("1000", chip.text.toString())
        chip.performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
