/*
 * Checks the Me tab of MainActivity for a man's and a woman's account. meTab builds MainActivity,
 * taps the third tab cell and waits for MineFragment to be resumed with a view. Each test must
 * sign in before calling meTab, because building the activity loads that session. meTab also sets
 * main, which later lines use. The tests then read text and visibility, and the server balance is
 * changed after sign-in to prove the tab fetches fresh data.
 */
package com.fm.toxo.ui.me

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.flyco.tablayout.CommonTabLayout
import com.fm.toxo.R
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.MainActivity
import com.fm.toxo.ui.activity.MyAgencyAnchorActivity
import com.fm.toxo.ui.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My summary on the Me tab (J3.5): the man's and the woman's layout. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    @Before
    fun setUp() {
        TestBackend.start()
    }

    /** Opens the main screen and taps the tab bar's Me tab; gives the Me page once it is the page shown. */
    private fun meTab(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab bar is the container's second child. Its first child holds the tab cells, and
        // index 2 is the third one.
        val bar = main.requireViewById<ViewGroup>(R.id.container).getChildAt(1) as CommonTabLayout
        (bar.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        // isResumed makes the wait last until the Me page is the one shown, not merely added.
        return TestBackend.await { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()?.takeIf { it.isResumed }?.view }
    }

    /**
     * meTab assigns this, so reading it before meTab throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun manSeesBalanceCouponsAndVipTimeRefreshedFromTheServer() {
        TestBackend.signIn("10006") // Frank: VIP, 5000 coins
        TestBackend.state().users["10006"]!!.balance = 5200 // changed elsewhere since sign-in
        val me = meTab()
        // Waits until the label shows 5200 instead of the sign-in value, which proves a refresh
        // when the tab opens.
        TestBackend.await { me.text(R.id.tv_balance).takeIf { it == "5200" } }
        assertEquals("Frank", me.text(R.id.tv_nickname))
        assertEquals("600106", me.text(R.id.tv_code))
        assertEquals(View.VISIBLE, me.requireViewById<View>(R.id.ll_male).visibility)
        assertEquals(View.GONE, me.requireViewById<View>(R.id.ll_female).visibility)
        assertEquals(View.VISIBLE, me.requireViewById<View>(R.id.ll_vip_time).visibility)
        assertEquals(View.GONE, me.requireViewById<View>(R.id.ll_my_agency).visibility)
    }

    @Test
    fun meTabBuildsAFreshViewWhenItsViewIsRecreated() {
        TestBackend.signIn("10006")
        val old = meTab()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // Detach then attach destroys and rebuilds the fragment's view, and commitNow runs each
        // step at once so the check can follow.
        main.supportFragmentManager.beginTransaction().detach(mine).commitNow()
        main.supportFragmentManager.beginTransaction().attach(mine).commitNow()
        // A view reused from before the detach would be the same object.
        assertNotSame(old, mine.view)
        assertEquals("Frank", mine.requireView().text(R.id.tv_nickname))
    }

    @Test
    fun womanSeesChatPriceAndHerAgency() {
        TestBackend.signIn("10001") // Alice: member of agency 501
        val me = meTab()
        assertEquals("Alice", me.text(R.id.tv_nickname))
        assertEquals(View.VISIBLE, me.requireViewById<View>(R.id.ll_female).visibility)
        assertEquals(View.GONE, me.requireViewById<View>(R.id.ll_male).visibility)
        assertEquals("60", me.text(R.id.tv_chat_price))
        // INVISIBLE, unlike GONE, keeps the row's space in the layout.
        assertEquals(View.INVISIBLE, me.requireViewById<View>(R.id.ll_vip_time).visibility)
        me.requireViewById<View>(R.id.ll_my_agency).performClick()
        // nextStartedActivity hands out intents in order and null when none are left, which ends
        // the sequence. first skips intents with no component and throws if none has one.
        val next = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component != null }
        assertEquals(MyAgencyAnchorActivity::class.java.name, next.component?.className)
    }
}
