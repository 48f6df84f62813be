/*
 * Drives the chat screens end to end between seed users. Each test signs one user in, lets
 * MainActivity connect the IM client, and then acts through real activities, fragments and view
 * models, while TestBackend plays the server, the relay and the other user. Messages from another
 * user are injected with relaySend or pushIm and only reach the client after rong.pollNow, so most
 * waits poll inside TestBackend.await until a view or value appears. Outgoing traffic is checked
 * by draining the relay with relayed, which takes what it reads. Balances, follows, reports, calls
 * and unlocks are read back from TestBackend.state().
 */
package com.fm.toxo.im

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fm.toxo.R
import com.fm.toxo.bean.GiftBean
import com.fm.toxo.bean.body.CheckBeforeBody
import com.fm.toxo.bean.event.ZIMCallEvent
import com.fm.toxo.im.message.VideoCallReceiverMessageNotify
import com.fm.toxo.im.message.VideoCallSenderMessageDiyNotify
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.ConversationActivity
import com.fm.toxo.ui.activity.MainActivity
import com.fm.toxo.ui.activity.PersonalDetailsActivity
import com.fm.toxo.ui.activity.VideoChatActivity
import com.fm.toxo.ui.dialog.CommonDialogFragment
import com.fm.toxo.ui.dialog.GiftDialogFragment
import com.fm.toxo.ui.dialog.ReportDialogFragment
import com.fm.toxo.ui.fragment.CustomConversationFragment
import com.fm.toxo.ui.fragment.MessageFragment
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.viewmodel.VideoChatViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imkit.activity.PicturePagerActivity
import io.rong.imkit.picture.tools.ScreenUtils
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Message tab and chats (J4.1-J4.6) between two seed users, through the IM stand-in and the relay. */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {

    /**
     * A getter rather than a stored value, so every use reads the current client singleton.
     */
    private val rong get() = RongIMClient.getInstance()

    @Before
    fun setUp() {
        // Runs before every test, so the backend is up before any screen is built.
        TestBackend.start()
    }

    /** [uid] signs in and the main screen connects the IM. */
    private fun main(uid: String): MainActivity {
        TestBackend.signIn(uid)
        // setup() takes the activity through create, start and resume; connecting the IM happens
        // on that path.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // takeIf yields null until the connected id equals uid, so await keeps polling until the
        // IM is signed in as this user.
        TestBackend.await { rong.currentUserId?.takeIf { it == uid } }
        return activity
    }

    /** [uid] (connected) opens the chat with [target]. */
    private fun chat(uid: String, target: String): ConversationActivity {
        main(uid)
        // The clientId extra picks the chat partner.
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationActivity::class.java).putExtra("clientId", target)
        val activity = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
        // "Name" is the header before the partner's profile loads; any other text means the
        // profile reply has arrived.
        TestBackend.await { activity.requireViewById<TextView>(R.id.tv_name).text.takeIf { it != "Name" } }
        return activity
    }

    /**
     * first() throws if the conversation fragment is not attached yet; callers use it only after
     * the activity is set up.
     */
    private fun fragment(activity: ConversationActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<CustomConversationFragment>().first()

    /**
     * Reads the client's local store for the private conversation with target, not the server.
     */
    private fun messages(target: String): List<Message> = rong.getMessages(Conversation.ConversationType.PRIVATE, target)

    /** What the relay holds for [uid] (and takes it). */
    private fun relayed(uid: String) = TestBackend.state().relayPoll(uid, "im").map { it.payload.asJsonObject }

    /**
     * Throws if the text is not a JSON object, so a malformed payload fails the test at once.
     */
    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /** [from]'s client sends [objectName] to [to] through the relay. */
    private fun send(from: String, to: String, objectName: String, content: String) {
        // content is spliced in raw, so it must already be JSON text. targetId carries the sender,
        // which the receiving side uses as the conversation id.
        TestBackend.state().relaySend(from, json("""{"channel":"im","to":"$to","payload":
            {"objectName":"$objectName","content":$content,"targetId":"$from"}}"""))
    }

    /**
     * A blank 40x40 bitmap encoded as PNG: a small real image that decodes and uploads like a
     * photo.
     */
    private fun picture(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun typeAndSend(activity: ConversationActivity, text: String) {
        // Typing into the input box and clicking send runs the fragment's own send path, including
        // its paid-message check.
        val view = fragment(activity).requireView()
        view.requireViewById<EditText>(R.id.edit_btn).setText(text)
        view.requireViewById<View>(R.id.input_panel_send_btn).performClick()
    }

    @Test
    fun messageTabListsConversationsWithSenderNamesAndRecommendedMen() {
        val activity = main("10001")
        // Queued in the relay for 10001 before the tab is shown; only pollNow below pulls it into
        // the client.
        send("10004", "10001", "RC:TxtMsg", """{"content":"Hi Alice"}""")
        activity.requireViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false) // the Message tab
        // The page's view exists only once ViewPager2 has created the fragment, so await until it
        // is non-null.
        val page = TestBackend.await { activity.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().firstOrNull()?.view }
        val list = page.requireViewById<RecyclerView>(R.id.rc_conversation_list)
        // Each round pulls pending relay messages, then scans the laid-out rows for the one whose
        // preview reads "Hi Alice".
        val row = TestBackend.await {
            rong.pollNow()
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.requireViewById<TextView>(R.id.rc_conversation_content).text.toString() == "Hi Alice" }
        }
        // The sender's name comes from the account API through the user-info provider.
        TestBackend.await { row.requireViewById<TextView>(R.id.rc_conversation_title).text.toString().takeIf { it == "David" } }
        // The chat was never opened, so the single incoming message counts as unread.
        assertEquals("1", row.requireViewById<TextView>(R.id.rc_conversation_unread_count).text.toString())
        val recommend = page.requireViewById<RecyclerView>(R.id.rv_recommend)
        // The recommended list is shown alongside the conversations and must fill from the server.
        assertEquals(View.VISIBLE, recommend.visibility)
        TestBackend.await { recommend.adapter?.itemCount?.takeIf { it > 0 } }
    }

    /**
     * Recursive search: true if this view or any descendant is a TextView showing exactly text.
     */
    private fun View.shows(text: String): Boolean = this is TextView && this.text.toString() == text ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    @Test
    fun systemAndOfficialChatsShowTheirMessages() {
        val activity = main("10004") // a first sign-in: Official welcomes him
        // ifEmpty turns the unset default "" into null, so the wait lasts until system_message_id
        // has been saved after sign-in.
        TestBackend.await { SharedPreferencesUtils.getString(activity, "system_message_id", "").ifEmpty { null } }
        // Places an order for coins_100; completing it below credits the coins and makes the
        // System account post its notice.
        val order = TestBackend.state().order("10004", json("""{"businessId":"coins_100"}"""), "") as Map<*, *>
        TestBackend.state().completeOrder(order["orderId"] as String) // System tells of the recharge
        activity.requireViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false) // the Message tab
        val list = TestBackend.await { activity.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().firstOrNull()?.view }
            .requireViewById<RecyclerView>(R.id.rc_conversation_list)
        val expected = listOf("1" to "Your recharge of 100 coins has arrived.", // System's, the latest, first
            "2" to "Welcome! Find someone you like on Home, say hello or start a video call.")
        // Exactly two rows, one per account, however many messages each holds.
        TestBackend.await { rong.pollNow(); list.adapter!!.itemCount.takeIf { it == 2 } } // one row each
        for ((position, message) in expected.withIndex()) {
            val (id, text) = message
            // Scrolling first makes sure the row at position is laid out and has a view holder.
            list.scrollToPosition(position)
            TestBackend.await { list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.shows(text) } }
            // What the row opens (IMManage.startConversation: the chat by the account's id) shows it too.
            val intent = Intent(RuntimeEnvironment.getApplication(), ConversationActivity::class.java).putExtra("clientId", id)
            // The chat is opened by the account id, just as tapping the row would.
            val chat = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
            val messages = fragment(chat).requireView().requireViewById<RecyclerView>(R.id.rc_message_list)
            // Position 0 is the first message row of that chat.
            TestBackend.await { messages.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.shows(text) } }
        }
    }

    @Test
    fun chatButtonOnAProfileOpensTheConversation() {
        main("10004")
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity::class.java).putExtra("clientId", "10001")
        val profile = Robolectric.buildActivity(PersonalDetailsActivity::class.java, intent).setup().get()
        profile.requireViewById<View>(R.id.ib_chat).performClick()
        // nextStartedActivity is only the intent the click asked for; Robolectric does not launch
        // it, so the test builds the chat from it.
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, next.component?.className)
        assertEquals("10001", next.getStringExtra("clientId"))
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, next).setup().get()
        TestBackend.await { chat.requireViewById<TextView>(R.id.tv_name).text.toString().takeIf { it == "Alice" } }
        // The partner id must reach the conversation fragment as its targetId argument.
        assertEquals("10001", fragment(chat).arguments?.getString("targetId"))
    }

    @Test
    fun paidTextIsCheckedThenReachesTheOtherUser() {
        val activity = chat("10004", "10001")
        typeAndSend(activity, "Hello")
        // A payload in 10001's relay queue shows the send passed the balance check and was
        // delivered.
        val payload = TestBackend.await { relayed("10001").firstOrNull() }
        assertEquals("RC:TxtMsg", payload.get("objectName").asString)
        assertEquals("Hello", payload.getAsJsonObject("content").get("content").asString)
        assertEquals("10004", payload.get("targetId").asString)
        // Seed user 10004 starts with 1000 coins, so 990 means the text cost 10.
        assertEquals(990, TestBackend.state().users["10004"]!!.balance)
        // Waits until the local copy is marked SENT, meaning the send completed on the client too.
        val sent = TestBackend.await { messages("10001").firstOrNull()?.takeIf { it.sentStatus == Message.SentStatus.SENT } }
        assertEquals("skip", sent.extra)
        assertEquals("Hello", (sent.content as TextMessage).content)
    }

    @Test
    fun textIsRefusedForLackOfBalance() {
        val activity = chat("10005", "10001") // 0 coins
        typeAndSend(activity, "Hello")
        TestBackend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Lack of balance" } }
        // Neither a local copy nor a relayed one exists, so the refusal comes before anything is
        // sent.
        assertTrue(messages("10001").isEmpty())
        assertTrue(relayed("10001").isEmpty())
    }

    @Test
    fun paidPhotoIsUploadedAndReachesTheOtherUserBlurred() {
        val activity = chat("10004", "10001")
        // Written into the activity's cache dir so the upload can read it from a real path.
        val file = File(activity.cacheDir, "photo.png").apply { writeBytes(picture()) }
        // The gallery's pick (PictureSelector's own screen) gives the fragment its paths.
        val fragment = fragment(activity)
        // Reflection adds the path to the private imageList, as a gallery pick would; the field
        // name must match the fragment's.
        @Suppress("UNCHECKED_CAST")
        (CustomConversationFragment::class.java.getDeclaredField("imageList").apply { isAccessible = true }
            .get(fragment) as ArrayList<String>).add(file.path)
        // ViewModelProvider(fragment) returns the fragment's own view model, so this check
        // triggers the same send that follows a gallery pick.
        ViewModelProvider(fragment)[VideoChatViewModel::class.java].checkConsumption(CheckBeforeBody(type = "CHAT"))
        val payload = TestBackend.await { relayed("10001").firstOrNull() }
        assertEquals("RC:ImgMsg", payload.get("objectName").asString)
        // messageMask "true" in the expansion marks the picture to be shown blurred to the
        // receiver.
        assertEquals("true", payload.getAsJsonObject("expansion").get("messageMask").asString)
        val id = payload.get("messageId").asString
        // The upload is stored under im/<messageId>.jpg with exactly the file's bytes.
        assertTrue(TestBackend.state().objects["im/$id.jpg"]!!.contentEquals(file.readBytes()))
        assertEquals(990, TestBackend.state().users["10004"]!!.balance)
    }

    /** 10001 sends [uid] a picture; [uid] opens the chat, taps it and confirms the unlock. */
    private fun tapBlurredPicture(uid: String): Message {
        // The object must exist before sending so the imageUri below resolves to a real download.
        TestBackend.state().putObject("im/p1.png", picture())
        send("10001", uid, "RC:ImgMsg", """{"imageUri":"${System.getProperty("toxo.base.url")}objects/im/p1.png"}""")
        val activity = chat(uid, "10001")
        val message = TestBackend.await { rong.pollNow(); messages("10001").firstOrNull() }
        // A picture from another user arrives masked.
        assertEquals("true", message.expansion["messageMask"])
        // The thumbnail has been downloaded to a local file.
        assertTrue(File((message.content as ImageMessage).thumUri.path!!).exists())
        val list = fragment(activity).requireView().requireViewById<RecyclerView>(R.id.rc_message_list)
        // Tapping the content of the first message row asks to unlock it through a confirm dialog.
        TestBackend.await { list.findViewHolderForAdapterPosition(0) }.itemView.requireViewById<View>(R.id.rl_content).performClick()
        TestBackend.await { activity.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().firstOrNull()?.view }
            .requireViewById<View>(R.id.tv_confirm).performClick()
        return message
    }

    @Test
    fun blurredPhotoIsUnlockedForCoins() {
        val message = tapBlurredPicture("10004")
        // The expansion flips to "false" once the unlock is paid.
        TestBackend.await { message.expansion["messageMask"]?.takeIf { it == "false" } }
        // 1000 down to 980: unlocking cost 20 coins.
        assertEquals(980, TestBackend.state().users["10004"]!!.balance)
        // Unlocks are kept as "viewer>messageId".
        assertTrue(TestBackend.state().unlocks.contains("10004>" + message.expansion["messageId"]))
    }

    @Test
    fun blurredPhotoStaysBlurredWhenTheBalanceCannotPay() {
        val message = tapBlurredPicture("10005") // 0 coins
        TestBackend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Lack of balance" } }
        // The mask stays and no unlock is recorded, so nothing was charged.
        assertEquals("true", message.expansion["messageMask"])
        assertTrue(TestBackend.state().unlocks.isEmpty())
    }

    /** The server sends [uid] two pictures from 10001 with no expansion: one without a picture, then one with. */
    private fun unmaskedPictures(uid: String): ConversationActivity {
        TestBackend.state().putObject("im/p2.png", picture())
        // Empty content: a picture message with no imageUri, shown as a placeholder.
        TestBackend.state().pushIm(uid, "RC:ImgMsg", json("{}"), "10001")
        TestBackend.state().pushIm(uid, "RC:ImgMsg", json("""{"imageUri":"${System.getProperty("toxo.base.url")}objects/im/p2.png"}"""), "10001")
        val activity = chat(uid, "10001")
        // Both messages must be in the local store before the chat list is inspected.
        TestBackend.await { rong.pollNow(); messages("10001").takeIf { it.size == 2 } }
        return activity
    }

    @Test
    fun aPictureWithNoExpansionOpensInTheViewer() {
        val activity = unmaskedPictures("10004")
        val list = fragment(activity).requireView().requireViewById<RecyclerView>(R.id.rc_message_list)
        // Position 1 is the message with a picture; with no messageMask in its expansion, the tap
        // opens it directly.
        TestBackend.await { list.findViewHolderForAdapterPosition(1) }.itemView.requireViewById<View>(R.id.rl_content).performClick()
        // Skips started intents without a component and takes the first explicit activity.
        val next = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
        assertEquals(PicturePagerActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aRowReusedAfterAMissingPictureShowsTheNextPictureFullSize() {
        val activity = unmaskedPictures("10004")
        val list = fragment(activity).requireView().requireViewById<RecyclerView>(R.id.rc_message_list)
        val adapter = list.adapter!!
        // One row shows the message with no picture (the 35dp placeholder), then is reused for the next, as when scrolling.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 1)
        val content = row.itemView.requireViewById<View>(R.id.rl_content)
        // The width becomes positive only after the picture has loaded and the row has been
        // resized.
        TestBackend.await { content.layoutParams.width.takeIf { it > 0 } } // the picture has loaded
        // 120dp is the full picture width, so nothing is left over from the placeholder binding.
        assertEquals(ScreenUtils.dip2px(activity, 120f), row.itemView.requireViewById<ImageView>(R.id.rc_img).layoutParams.width)
    }

    @Test
    fun signingInConnectsTheIm() {
        val activity = main("10004")
        // Also checks IMManage's own connected flag, not just the client's user id.
        TestBackend.await { IMManage.getInstance(activity).isConnect.takeIf { it } }
    }

    @Test
    fun userInfoOfAnIdThatIsNotANumberCrashesNothing() {
        main("10004")
        val crashes = ArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions on any thread, including background user-info lookups, are collected instead
        // of ending the run; the previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes.add(e) } }
        try {
            // "abc" is requested first; the lookup of 10010 after it must still be answered.
            RongUserInfoManager.getInstance().getUserInfo("abc")
            RongUserInfoManager.getInstance().getUserInfo("10010") // asked after it, answered by the account API
            TestBackend.await { RongUserInfoManager.getInstance().getUserInfo("10010")?.name?.takeIf { it == "Grace" } }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        // Checked after the handler is restored, under the same lock the collector used.
        assertTrue(synchronized(crashes) { crashes.isEmpty() })
    }

    @Test
    fun aCallTappedBeforeThePartnerIsLoadedIsNotPlaced() {
        main("10004")
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationActivity::class.java).putExtra("clientId", "10001")
        // The server holds its answers until the tap is made.
        val activity = synchronized(TestBackend.state()) {
            Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
                .also { fragment(it).requireView().requireViewById<View>(R.id.rl_video).performClick() }
        }
        // Once the lock is released, the partner info loads; by then no call must have been
        // created.
        TestBackend.await { ViewModelProvider(fragment(activity))[VideoChatViewModel::class.java].userInfo.value }
        assertTrue(TestBackend.state().calls.isEmpty())
    }

    @Test
    fun receivesGiftCallRecordsCloseOnCallAndMachineCall() {
        main("10004")
        // Each observer is registered before the pushes, so no event can be missed.
        var gift: GiftBean? = null
        var closed: Boolean? = null
        var machine: ZIMCallEvent? = null
        LiveEventBus.get("gift_play_notification", GiftBean::class.java).observeForever { gift = it }
        LiveEventBus.get("home_on_call_start", Boolean::class.java).observeForever { closed = it }
        LiveEventBus.get("machine_call", ZIMCallEvent::class.java).observeForever { machine = it }
        val state = TestBackend.state()
        // The pushes are handled in order, and machine is pushed last, so awaiting it lets the
        // earlier events be asserted afterwards.
        state.pushIm("10004", "TX:GiftMsg", json("""{"type":0,"total":2,"sender":{"id":"10001","name":"Alice"},
            "gift":{"id":"g1","giftName":"Rose","giftImg":"gift/rose.png","giftAe":"gift/rose.svga","diamondCount":10}}"""), "10001")
        state.pushIm("10004", "TX:VideoCallRecordSender", json("""{"message":"Video call 00:30","type":1}"""), "10001")
        state.pushIm("10004", "TX:VideoCallRecordReceiver", json("""{"message":"Video call 00:10","type":1}"""), "10002")
        state.pushIm("10004", "TX:RtStatusCloseOnCall", json("""{"targetId":"10001"}"""), "10001")
        state.pushIm("10004", "TX:MachineCall", json("""{"price":60,"country":1,"id":"10001","callId":"c1","nickname":"Alice"}"""), "10001")
        TestBackend.await { rong.pollNow(); machine }
        assertEquals("Rose", gift!!.giftName)
        // The gift's nickname is taken from the sender object in the message.
        assertEquals("Alice", gift!!.nickname)
        assertEquals(true, closed)
        assertEquals("c1", machine!!.callID)
        // The caller's record is kept as an outgoing bubble in the chat with the callee, the callee's as received.
        val record = messages("10001").map { it.content }.filterIsInstance<VideoCallSenderMessageDiyNotify>().single()
        assertEquals("Video call 00:30", record.message)
        assertEquals("Video call 00:10", (messages("10002").single().content as VideoCallReceiverMessageNotify).message)
        // 10002 had never been seen before, so its name is fetched from the account API.
        TestBackend.await { RongUserInfoManager.getInstance().getUserInfo("10002")?.name?.takeIf { it == "Bella" } }
    }

    @Test
    fun chatHeaderFollowsReportsAndBlacklists() {
        val activity = chat("10004", "10001")
        activity.requireViewById<View>(R.id.iv_chat_like).performClick()
        // Follows are kept as "follower>followee".
        TestBackend.await { TestBackend.state().follows.contains("10004>10001").takeIf { it } }
        activity.requireViewById<View>(R.id.iv_report).performClick()
        val report = TestBackend.await { activity.supportFragmentManager.fragments.filterIsInstance<ReportDialogFragment>().firstOrNull()?.view }
        // A reason must be picked before OK sends the report.
        report.requireViewById<View>(R.id.tv_report_1).performClick()
        report.requireViewById<View>(R.id.tv_report_ok).performClick()
        TestBackend.await { TestBackend.state().reports.firstOrNull()?.takeIf { it.get("reportedUid").asString == "10001" } }
        // After a call the chat offers to blacklist the other user; "cancel" blacklists.
        LiveEventBus.get("blacklist", String::class.java).post("10001")
        TestBackend.await { activity.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().firstOrNull()?.view }
            .requireViewById<View>(R.id.tv_cancel).performClick()
        TestBackend.await { TestBackend.state().blacklist.contains("10004>10001").takeIf { it } }
    }

    @Test
    fun chatGiftAndCallButtons() {
        val activity = chat("10004", "10001")
        val view = fragment(activity).requireView()
        view.requireViewById<View>(R.id.rl_gift).performClick()
        TestBackend.await { activity.supportFragmentManager.fragments.filterIsInstance<GiftDialogFragment>().firstOrNull() }
        // The partner info must be loaded before the video tap; otherwise no call is placed, as
        // the earlier test shows.
        TestBackend.await { ViewModelProvider(fragment(activity))[VideoChatViewModel::class.java].userInfo.value }
        view.requireViewById<View>(R.id.rl_video).performClick()
        val next = TestBackend.await {
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
        }
        assertEquals(VideoChatActivity::class.java.name, next.component?.className)
        // Exactly one call was created, with 10001 as callee.
        assertEquals("10001", TestBackend.state().calls.values.single().callee)
    }
}
