/*
 * Drives the recharge screens under Robolectric against the local stub server, signed in as seed
 * user 10004. Each test checks what a purchase path does to the server's state: the coin balance,
 * VIP expiry, orders, and the LitePal table of saved Google Play vouchers. Every test builds the
 * recharge page, or hosts the quick sheet in a bare activity, taps a product, and polls with
 * TestBackend.await until the background answer lands. Setting payMethod to 1 on the server sends
 * purchases through Google Play, whose next outcome BillingClient.testPayNextPurchase makes paid.
 * Otherwise a tap starts PayWebViewActivity on a checkout URL.
 */
package com.fm.toxo.pay

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.fm.toxo.R
import com.fm.toxo.bean.body.GooglePaymentVoucherBody
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.PayWebViewActivity
import com.fm.toxo.ui.activity.RechargeActivity
import com.fm.toxo.ui.dialog.RechargeDialogFragment
import com.fm.toxo.utils.CommonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Recharge and payment (J7.1-J7.5): the recharge page, the quick sheet, Google Play and the web checkout. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    /**
     * Seed user every test signs in as; its seed balance is 1000 coins, as the unpaid-purchase
     * test asserts.
     */
    private val me = "10004"

    @Before
    fun setUp() {
        // A tap of the new screen is not a double tap of the last test's one (the app debounces taps app-wide).
        CommonUtils.lastEmissionTime = 0
        // start has to come before signIn, so the first apiService use picks up this server's URL;
        // it also resets the seed state for this test.
        TestBackend.start()
        TestBackend.signIn(me)
    }

    /**
     * Reads the balance from the server's state, not from the app; !! fails the test if the seed
     * user is missing.
     */
    private fun balance() = TestBackend.state().users[me]!!.balance

    /**
     * Waits until the row at position has been bound, since lists fill only after the backend
     * answers; await throws on timeout if it never appears.
     */
    private fun RecyclerView.row(position: Int): View = TestBackend.await { findViewHolderForAdapterPosition(position) }.itemView

    private fun rechargePage(): RechargeActivity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()

    private fun rechargeSheet(): RechargeDialogFragment {
        // The sheet needs a FragmentManager to attach to; a plain AppCompatActivity gives one with
        // no app screen around it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = RechargeDialogFragment.newInstance()
        sheet.show(host.supportFragmentManager, "recharge")
        // show() only commits a transaction; idling the main looper runs it, so the dialog and its
        // views exist before the caller looks them up.
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    /**
     * Builds a saved voucher row: the purchase JSON carries productId and purchaseToken, and the
     * token also forms the GPA. order id, so two vouchers built with one token describe one
     * purchase.
     */
    private fun voucher(productId: String, token: String) = GooglePaymentVoucherBody(
        1, """{"orderId":"GPA.$token","productId":"$productId","purchaseToken":"$token","purchaseState":1}""",
        "", "GPA.$token", token
    )

    @Test
    fun rechargePageListsProductsAndOpensTheWebCheckout() {
        val page = rechargePage()
        val coins = page.requireViewById<RecyclerView>(R.id.rv_coins)
        // The seed offers three coin packs and two VIP plans; waiting for both counts means the
        // product request has been answered before any row is tapped.
        TestBackend.await { coins.adapter?.itemCount?.takeIf { it == 3 } }
        TestBackend.await { page.requireViewById<RecyclerView>(R.id.rv_vip).adapter?.itemCount?.takeIf { it == 2 } }
        // payMethod is not set to 1 here, so tapping the first pack's price creates an order and
        // goes to web checkout rather than Google Play.
        coins.row(0).requireViewById<View>(R.id.tv_cost).performClick()
        val next = TestBackend.await { shadowOf(page).nextStartedActivity }
        assertEquals(PayWebViewActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("url")!!.contains("pay/page?orderId="))
    }

    @Test
    fun quickSheetBuysCoinsThroughGooglePlay() {
        // payMethod 1 routes the purchase to Google Play; testPayNextPurchase makes the next
        // billing flow end paid instead of cancelled.
        TestBackend.state().payMethod = 1
        BillingClient.testPayNextPurchase()
        var succeed = false
        // observeForever needs no lifecycle owner; the flag flips once the app posts pay_succeed
        // after the server has verified the purchase.
        LiveEventBus.get("pay_succeed", String::class.java).observeForever { succeed = true }
        val sheet = rechargeSheet()
        val coins = sheet.requireDialog().requireViewById<RecyclerView>(R.id.rv_coins)
        // In the sheet a tap on the whole row selects the pack, and the recharge button then buys
        // it.
        coins.row(0).performClick()
        sheet.requireDialog().requireViewById<View>(R.id.tv_recharge).performClick()
        TestBackend.await { succeed.takeIf { it } }
        // The first pack adds 100 to the seed 1000, the same credit a coins_100 voucher gives
        // below.
        assertEquals(1100, balance())
        assertEquals("Payment success", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sheetRechargeWithNoPackChosenAsksForOne() {
        val sheet = rechargeSheet()
        // No pack was selected, so the button refuses before any request; the toast is read at
        // once, without await.
        sheet.requireDialog().requireViewById<View>(R.id.tv_recharge).performClick()
        assertEquals("Please select the number of gold coins to recharge", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun googlePlayPurchaseIsVerifiedConsumedAndForgotten() {
        TestBackend.state().payMethod = 1
        BillingClient.testPayNextPurchase()
        val page = rechargePage()
        val vip = page.requireViewById<RecyclerView>(R.id.rv_vip)
        // The first VIP plan, bought through Google Play, both extends VIP and adds coins, taking
        // the balance from 1000 to 1100.
        vip.row(0).requireViewById<View>(R.id.tv_cost).performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Payment success" } }
        assertTrue(TestBackend.state().users[me]!!.vipExpireTime > System.currentTimeMillis())
        assertEquals(1100, balance())
        // After the server accepts the voucher, the app consumes the purchase and deletes the
        // saved row; this waits for the table to empty.
        TestBackend.await { LitePal.findAll(GooglePaymentVoucherBody::class.java).takeIf { it.isEmpty() } }
    }

    @Test
    fun unpaidPurchaseCreditsNothing() {
        TestBackend.state().payMethod = 1
        val page = rechargePage()
        val coins = page.requireViewById<RecyclerView>(R.id.rv_coins)
        // No testPayNextPurchase was set, so the billing flow ends unpaid: no voucher is saved and
        // the balance stays at 1000.
        coins.row(0).requireViewById<View>(R.id.tv_cost).performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Cancel the payment" } }
        assertEquals(1000, balance())
        assertTrue(LitePal.findAll(GooglePaymentVoucherBody::class.java).isEmpty())
    }

    @Test
    fun storedVoucherIsResentWhenTheRechargePageOpens() {
        // A voucher left in LitePal, as after a purchase whose verification never reached the
        // server.
        voucher("coins_100", "t-resend").save()
        rechargePage()
        // Only opening the page resends it; nothing is tapped.
        TestBackend.await { balance().takeIf { it == 1100 } }
        TestBackend.await { LitePal.findAll(GooglePaymentVoucherBody::class.java).takeIf { it.isEmpty() } }
    }

    @Test
    fun voucherSentTwiceIsCreditedOnce() {
        voucher("coins_100", "t-twice").save()
        // Two rows with the same purchase token: both get sent and deleted, but the server credits
        // the token only once, so the balance rises by just 100.
        voucher("coins_100", "t-twice").save()
        rechargePage()
        // Waiting for the table to empty first means both sends have been answered before the
        // balance is read.
        TestBackend.await { LitePal.findAll(GooglePaymentVoucherBody::class.java).takeIf { it.isEmpty() } }
        assertEquals(1100, balance())
    }

    @Test
    fun webCheckoutCreditsTheOrderAndReportsPaySucceed() {
        var succeed = false
        LiveEventBus.get("pay_succeed", String::class.java).observeForever { succeed = true }
        val sheet = rechargeSheet()
        val coins = sheet.requireDialog().requireViewById<RecyclerView>(R.id.rv_coins)
        coins.row(0).performClick()
        sheet.requireDialog().requireViewById<View>(R.id.tv_recharge).performClick()
        // The sheet starts the checkout from its host activity, so the Intent is read from that
        // activity's shadow.
        val next = TestBackend.await { shadowOf(sheet.requireActivity()).nextStartedActivity }
        // The started Intent is fed into a real PayWebViewActivity, so it sets up its WebView with
        // the checkout URL.
        val checkout = Robolectric.buildActivity(PayWebViewActivity::class.java, next).setup().get()
        val webView = checkout.requireViewById<WebView>(R.id.web_view)
        // Robolectric's WebView fetches nothing; its shadow only records the URL handed to
        // loadUrl.
        val pageUrl = shadowOf(webView).lastLoadedUrl
        assertEquals(next.getStringExtra("url"), pageUrl)
        // The page's "Pay now" form, as the browser submits it; the checkout then ends on its return page.
        val form = URL(pageUrl.replace("pay/page", "pay/complete")).openConnection() as HttpURLConnection
        // The same order id goes to pay/complete by POST; the server marks the order paid and
        // answers 200.
        form.requestMethod = "POST"
        assertEquals(200, form.responseCode)
        // The shadow WebView never calls its client by itself, so the finished return page is
        // reported by hand; the app's client then posts pay_succeed and finishes the checkout.
        shadowOf(webView).webViewClient.onPageFinished(webView, form.url.toString())
        assertTrue(succeed)
        assertTrue(checkout.isFinishing)
        assertEquals(1100, balance())
        // No order on the server, including the one just paid, may remain unpaid.
        assertFalse(TestBackend.state().orders.values.any { !it.paid })
    }
}
