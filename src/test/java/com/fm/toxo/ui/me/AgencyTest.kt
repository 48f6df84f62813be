/*
 * Tests the income and agency screens against TestBackend data, where users 10001 and 10010 (the
 * owner) belong to agency 501 and 10004 belongs to none. Income is created by having the backend
 * record gifts directly, with its clock shifted back by whole days to place them on earlier dates.
 * The list screens load 20 rows per page, so helpers add members or gifts to reach 41 rows, then
 * swipe for pages two and three, waiting for item counts of 40 and 41. Date pickers are answered
 * by setting the NumberPicker inside the latest AlertDialog and pressing OK.
 */
package com.fm.toxo.ui.me

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fm.toxo.R
import com.fm.toxo.testing.Finger
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.AgencyInfoActivity
import com.fm.toxo.ui.activity.AnchorIncomeListActivity
import com.fm.toxo.ui.activity.AnchorListActivity
import com.fm.toxo.ui.activity.FemaleCoinsListActivity
import com.fm.toxo.ui.activity.MyAgencyActivity
import com.fm.toxo.ui.activity.MyAgencyAnchorActivity
import com.fm.toxo.utils.DateUtils
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.State

/** Weekly payment (J8.2) and my agency as its owner (J8.3) and as a member (J8.4). */
@RunWith(RobolectricTestRunner::class)
class AgencyTest {

    @Before
    fun setUp() {
        TestBackend.start()
    }

    /** David sends Alice (agency 501) a rose of 10 coins, [daysAgo] days ago on the server's clock. */
    private fun roseForAlice(daysAgo: Int = 0) {
        val state = TestBackend.state()
        // Moves the server clock back by daysAgo days of 86 400 000 ms each; daysAgo = 1 gives -86
        // 400 000, so the gift is dated yesterday.
        state.clockOffset = -daysAgo * 86_400_000L
        state.giveGift("10004", JsonObject().apply {
            addProperty("giftId", "g1")
            addProperty("targetUid", "10001")
        })
        // Resets the offset so later requests see the current time.
        state.clockOffset = 0
    }

    /** 39 more members of agency 501, with no income: 41 in all, three pages of 20. */
    private fun moreMembers() = repeat(39) {
        // Ids are 3 followed by the index, 30 to 338; none of them receives gifts, so they add
        // rows without changing any income.
        TestBackend.state().users["3$it"] = State.User().apply { id = "3$it"; code = "73$it"; sex = 2; nickname = "Member $it"; orgId = "501" }
    }

    /** Swipes up past the end of [list] for pages 2 and 3 of 41 rows. */
    private fun pageThrough(list: RecyclerView) {
        // Each swipe loads one more page: 20 rows grow to 40, then the last row brings the total
        // to 41.
        Finger.swipe(list, up = true) { list.adapter!!.itemCount == 40 }
        Finger.swipe(list, up = true) { list.adapter!!.itemCount == 41 }
    }

    private fun list(activity: Activity) = activity.requireViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Waits until the row at position is bound, then reads the text of the view id inside it.
     */
    private fun rowText(list: RecyclerView, position: Int, id: Int) =
        TestBackend.await { list.findViewHolderForAdapterPosition(position) }.itemView.requireViewById<TextView>(id).text.toString()

    /** Chooses the item at [index] in the date picker the screen shows. */
    private fun pickDate(index: Int) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as NumberPicker).value = index
        // The picker's value is read when OK is pressed, and idling lets the screen apply the
        // chosen date.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(activity: Activity, id: Int) = activity.requireViewById<TextView>(id).text.toString()

    @Test
    fun weeklyPaymentListsIncome() {
        repeat(41) { roseForAlice() }
        TestBackend.signIn("10001")
        val activity = Robolectric.buildActivity(FemaleCoinsListActivity::class.java).setup().get()
        // Each of the 41 same-day roses is its own row, so the first row shows one rose's +10 and
        // the first page holds 20.
        assertEquals("+10", rowText(list(activity), 0, R.id.tv_total))
        assertEquals(20, list(activity).adapter!!.itemCount)
        pageThrough(list(activity))
    }

    @Test
    fun ownerSeesAgencyMembersAndPaymentInfo() {
        roseForAlice()
        moreMembers()
        TestBackend.signIn("10010") // Grace owns agency 501
        val agency = Robolectric.buildActivity(MyAgencyActivity::class.java).setup().get()
        // The 39 added members plus the two agency 501 already had give 41.
        TestBackend.await { text(agency, R.id.tv_anchor_count).takeIf { it == "41" } }
        // The single 10-coin rose is the agency's whole weekly income.
        assertEquals("10", text(agency, R.id.tv_weekly_income))
        assertEquals("2 Diamonds", text(agency, R.id.tv_wallet_balance)) // the agency's 20 %
        assertEquals("STAR01", text(agency, R.id.tv_org_invite_code))

        agency.requireViewById<View>(R.id.cl_anchor_count).performClick()
        // The members list is built from the intent the row click started.
        val members = Robolectric.buildActivity(AnchorListActivity::class.java, shadowOf(agency).nextStartedActivity).setup().get()
        assertEquals("Alice", rowText(list(members), 0, R.id.tv_nickname))
        assertEquals(20, list(members).adapter!!.itemCount)
        pageThrough(list(members))

        Thread.sleep(600) // past the click debounce
        agency.requireViewById<View>(R.id.ll_information).performClick()
        val info = Robolectric.buildActivity(AgencyInfoActivity::class.java, shadowOf(agency).nextStartedActivity).setup().get()
        assertEquals("Bank: Example Bank, Account: 0000-0000", text(info, R.id.tv_information))
    }

    @Test
    fun agencyRowsDoNothingUntilTheAgencyLoads() {
        TestBackend.signIn("10004") // David is in no agency
        val agency = Robolectric.buildActivity(MyAgencyActivity::class.java).setup().get()
        // All three rows are clicked while no agency is loaded; none of them may start a screen.
        for (row in listOf(R.id.cl_anchor_count, R.id.ll_information, R.id.ll_member_income)) agency.requireViewById<View>(row).performClick()
        assertNull(shadowOf(agency).nextStartedActivity)
    }

    @Test
    fun memberIncomeByDayAndWeek() {
        roseForAlice(daysAgo = 1)
        moreMembers()
        TestBackend.signIn("10010")
        // The income list is for the agency named in the orgId extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), AnchorIncomeListActivity::class.java)
            .putExtra("orgId", "501")
        val income = Robolectric.buildActivity(AnchorIncomeListActivity::class.java, intent).setup().get()
        // The gift was dated yesterday, the screen's default day, so the first row shows +10.
        assertEquals(DateUtils.getDisposeDate(-1), text(income, R.id.tv_time)) // yesterday by default
        TestBackend.await { rowText(list(income), 0, R.id.tv_income).takeIf { it == "+10Diamonds " } }

        income.requireViewById<View>(R.id.tv_time).performClick()
        // Index 1 is two days back, as the asserted date shows; there is no income that day, so
        // the row reads +0.
        pickDate(1) // the day before yesterday
        assertEquals(DateUtils.getDisposeDate(-2), text(income, R.id.tv_time))
        TestBackend.await { rowText(list(income), 0, R.id.tv_income).takeIf { it == "+0Diamonds " } }

        income.requireViewById<View>(R.id.rb_week).performClick()
        // The week view shows a date range joined by ～, and its list pages through all 41 members.
        TestBackend.await { text(income, R.id.tv_time).takeIf { it.contains("～") } }
        assertEquals(20, list(income).adapter!!.itemCount)
        pageThrough(list(income))
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the agency header leaves the list no room in Robolectric's default 470dp
    fun memberSeesHerAgencyAndDailyIncome() {
        // 41 gifts dated yesterday give this member's daily list 41 rows to page through.
        repeat(41) { roseForAlice(daysAgo = 1) }
        TestBackend.signIn("10001")
        val activity = Robolectric.buildActivity(MyAgencyAnchorActivity::class.java).setup().get()
        TestBackend.await { text(activity, R.id.tv_org_name).takeIf { it.contains("Star Agency") } }
        assertEquals("+10", rowText(list(activity), 0, R.id.tv_total)) // yesterday's roses
        pageThrough(list(activity))

        activity.requireViewById<View>(R.id.tv_time).performClick()
        // Index 2 is three days back, a day with no gifts, so the list empties.
        pickDate(2)
        assertEquals(DateUtils.getDisposeDate(-3), text(activity, R.id.tv_time))
        TestBackend.await { list(activity).adapter!!.itemCount.takeIf { it == 0 } }
    }
}
