/*
 * Fills user 10004's ledger with 41 gift sends and checks that the statement screen shows it
 * newest first, 20 rows per page. The gifts are recorded by calling giveGift on the backend state
 * directly, before the activity opens, so the first page request already sees all 41 entries.
 * Finger.swipe then scrolls the list upward and waits after each swipe until the adapter has
 * grown, first to 40 rows and then to 41.
 */
package com.fm.toxo.pay

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fm.toxo.R
import com.fm.toxo.testing.Finger
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.CoinsDetailsActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The coin statement (J8.1). */
@RunWith(RobolectricTestRunner::class)
class CoinsDetailsTest {

    @Test
    fun statementShowsTheLedgerNewestFirst() {
        TestBackend.start()
        TestBackend.signIn("10004")
        // 40 sends of g1 followed by one of g2 make 41 entries, so the pages hold 20, 20 and 1.
        for (giftId in List(40) { "g1" } + "g2") {
            TestBackend.state().giveGift("10004", JsonObject().apply {
                addProperty("giftId", giftId)
                addProperty("targetUid", "10001")
                addProperty("total", 1)
            })
        }
        val page = Robolectric.buildActivity(CoinsDetailsActivity::class.java).setup().get()
        val list = page.requireViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the first page has been bound before counting rows.
        val row = TestBackend.await { list.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals(20, list.adapter!!.itemCount) // a page
        // The newest entry is the g2 send, a 50-coin debit, so it is listed first.
        assertEquals("-50", row.requireViewById<TextView>(R.id.tv_total).text.toString())
        // The first swipe loads the second page and the second swipe loads the last single row;
        // each waits for its count.
        Finger.swipe(list, up = true) { list.adapter!!.itemCount == 40 }
        Finger.swipe(list, up = true) { list.adapter!!.itemCount == 41 }
    }
}
