/*
 * Drives both sides of a call from a test. The constructor starts the backend, signs in the app
 * user and logs in the app's ZIM and a second ZIM for the peer; the peer's handler records
 * invitations as strings. placeCall and receiveCall open VideoChatActivity from either direction.
 * peerJoins brings the peer into the room over HTTP relay requests. await polls both ZIMs and the
 * engine, so callbacks are delivered while it waits.
 */
package com.fm.toxo.call

import android.content.Intent
import android.os.Looper
import android.view.View
import com.fm.toxo.R
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.http.apiService
import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.PersonalDetailsActivity
import com.fm.toxo.ui.activity.VideoChatActivity
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.utils.ZIMManagerUtils
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zim.ZIM
import im.zego.zim.callback.ZIMEventHandler
import im.zego.zim.entity.ZIMCallAcceptConfig
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo
import im.zego.zim.entity.ZIMCallInviteConfig
import im.zego.zim.entity.ZIMUserInfo
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A 1:1 call between the signed-in app user and a peer whom the test plays: the peer's signalling
 * runs through a second ZIM stand-in, its room side through the relay with its own room token.
 */
class CallScenario(val me: String, val peer: String) {
    val app = RuntimeEnvironment.getApplication()
    /**
     * Filled in arrival order with entries such as "received <roomId>", "accepted <invitee>" and
     * "rejected <invitee>"; tests match these exact strings.
     */
    val peerEvents = mutableListOf<String>()
    /**
     * Set by the peer's received-invitation handler on an outgoing call, or by callInvite's
     * callback on an incoming one; peerAccepts needs it.
     */
    var peerCallID: String? = null
    /**
     * Null until peerJoins fetches it; relay sends it as the token header on every request.
     */
    var peerRoomToken: String? = null
    lateinit var peerZim: ZIM
    lateinit var call: ActivityController<VideoChatActivity>
    lateinit var profile: ActivityController<PersonalDetailsActivity>

    init {
        System.setProperty("toxo.relay.poll.ms", "0")
        // Clears any engine a previous test left, so the call screen creates a fresh one.
        ZegoExpressEngine.destroyEngine(null)
        TestBackend.start()
        TestBackend.signIn(me)
        // The app signs in to signalling as MainActivity does (BaseApplication created it).
        val user = TestBackend.state().users[me]!!
        // Must follow signIn: the token is read from the jigou_token preference at this point.
        ZIMManagerUtils.getInstance().login(me, user.nickname, SharedPreferencesUtils.getString(app, "jigou_token")) {}
        peerZim = ZIM.create(0, app)
        peerZim.setEventHandler(object : ZIMEventHandler() {
            override fun onCallInvitationReceived(zim: ZIM, info: ZIMCallInvitationReceivedInfo, callID: String) {
                peerEvents.add("received " + JSONObject(info.extendedData).optString("roomId"))
                peerCallID = callID
            }

            override fun onCallInvitationAccepted(zim: ZIM, info: ZIMCallInvitationAcceptedInfo, callID: String) {
                peerEvents.add("accepted " + info.invitee)
            }

            override fun onCallInvitationRejected(zim: ZIM, info: ZIMCallInvitationRejectedInfo, callID: String) {
                peerEvents.add("rejected " + info.invitee)
            }
        })
        peerZim.login(ZIMUserInfo(), TestBackend.state().users[peer]!!.jigouToken) {}
    }

    fun user(uid: String): UserInfoBean = runBlocking { apiService.getUserInfo(uid) }.data!!

    /** Runs signalling and room traffic both ways until [value] gives non-null. */
    fun <T> await(value: () -> T?): T = TestBackend.await {
        // Each round polls the app's ZIM, the peer's ZIM and the engine, which stays null until a
        // call screen creates it, and then checks value.
        ZIMManagerUtils.getInstance().zim.poll()
        peerZim.poll()
        ZegoExpressEngine.getEngine()?.poll()
        value()
    }

    /** The app user opens the peer's profile and taps its video button; the call screen opens and rings. */
    fun placeCall(): String {
        profile = Robolectric.buildActivity(PersonalDetailsActivity::class.java,
            Intent(app, PersonalDetailsActivity::class.java).putExtra("clientId", peer)).setup()
        TestBackend.await { profile.get().getViewModel().userInfo.value }
        profile.get().find<View>(R.id.ib_video).performClick()
        // The activity the profile started is taken as the call screen's intent.
        open(TestBackend.await { shadowOf(profile.get()).nextStartedActivity })
        val roomId = call.get().intent.getStringExtra(VideoChatActivity.ROOM_ID)!!
        await { peerEvents.firstOrNull { it.startsWith("received") } }
        return roomId
    }

    /** The peer places the call; the app receives the invitation and opens the call screen as MainActivity does. */
    fun receiveCall(): String {
        // The peer's call is built directly on the backend state with uid and targetUid, and the
        // room id is read from the map it returns.
        val roomId = (TestBackend.state().buildCall(peer, com.google.gson.JsonObject().apply {
            addProperty("uid", peer); addProperty("targetUid", me)
        }) as Map<*, *>)["roomId"] as String
        val caller = user(peer).apply { this.roomId = roomId }
        var received: com.fm.toxo.bean.event.ZIMCallEvent? = null
        // Keeps the latest event on this channel; the observer is never removed.
        com.jeremyliao.liveeventbus.LiveEventBus.get("call_invitation_received", com.fm.toxo.bean.event.ZIMCallEvent::class.java)
            .observeForever { received = it }
        peerZim.callInvite(listOf(me), ZIMCallInviteConfig().apply {
            timeout = 45; extendedData = com.fm.toxo.utils.GsonUtils.toJson(caller)
        }) { id, _, _ -> peerCallID = id }
        val event = await { received }
        val bean = com.fm.toxo.utils.GsonUtils.fromJson(event.extendedData, UserInfoBean::class.java)!!
        // The extras come from the received event and its decoded JSON, so the app's invitation
        // path is exercised rather than the values built above.
        open(Intent(app, VideoChatActivity::class.java).putExtra(VideoChatActivity.ROOM_ID, bean.roomId)
            .putExtra(VideoChatActivity.CALL_ID, event.callID).putExtra(VideoChatActivity.CALL_TYPE, VideoChatActivity.INVITATION)
            .putExtra(VideoChatActivity.USERINFO_BEAN, bean))
        return roomId
    }

    fun open(intent: Intent) {
        call = Robolectric.buildActivity(VideoChatActivity::class.java, intent).setup()
    }

    /** The peer answers the ringing call and joins its room; the app's screen goes live. */
    fun peerAccepts(roomId: String) {
        peerZim.callAccept(peerCallID, ZIMCallAcceptConfig()) { _, _ -> }
        peerJoins(roomId)
    }

    /** Once the app user is in the room, the peer joins it and publishes; the app plays the peer. */
    fun peerJoins(roomId: String) {
        // takeIf turns false into null, so await keeps polling until the backend lists the app
        // user in the room.
        await { TestBackend.state().rooms[roomId]?.contains(me)?.takeIf { it } }
        peerRoomToken = (TestBackend.state().callToken(peer, roomId) as Map<*, *>)["token"] as String
        relay("relay/room", JSONObject().put("roomId", roomId).put("join", true))
        relay("relay/send", JSONObject().put("channel", "rtc").put("to", roomId)
            .put("payload", JSONObject().put("kind", "hello").put("userName", user(peer).nickname).put("streamID", "s_$peer").put("reply", true)))
        // The preview view becoming visible is the signal that the app is playing the peer.
        await { if (call.get().find<View>(R.id.preview_view).visibility == View.VISIBLE) true else null }
    }

    /**
     * Kept across calls, so peerReceived also matches items fetched earlier and returns the first
     * match ever seen.
     */
    private val peerRoomItems = mutableListOf<JSONObject>()

    /** The first room message the app user sent that [match]es, as the peer receives it. */
    fun peerReceived(match: (JSONObject) -> Boolean): JSONObject = await {
        val items = JSONObject(relay("relay/poll?channel=rtc", null)).getJSONArray("data")
        for (i in 0 until items.length()) peerRoomItems.add(items.getJSONObject(i).getJSONObject("payload"))
        peerRoomItems.firstOrNull(match)
    }

    fun peerSays(roomId: String, text: String) {
        relay("relay/send", JSONObject().put("channel", "rtc").put("to", roomId)
            .put("payload", JSONObject().put("kind", "barrage").put("userName", user(peer).nickname).put("message", text)))
    }

    /**
     * Uses GET when body is null and a JSON POST otherwise; the response is returned as UTF-8
     * text, and an error status makes the stream read throw.
     */
    fun relay(path: String, body: JSONObject?): String {
        val c = URL(System.getProperty("toxo.base.url") + path).openConnection() as HttpURLConnection
        c.setRequestProperty("token", peerRoomToken)
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun finish() {
        // Only the engine and the peer's ZIM are shut down; the app's ZIM stays logged in.
        ZegoExpressEngine.destroyEngine(null)
        peerZim.logout()
    }
}

fun <T : View> android.app.Activity.find(id: Int): T = findViewById<T>(id)!!

/** Whether the ringtone the call screens start on the shared audio player is still playing. */
fun ringing(): Boolean {
    // Reads the private audioEffectPlayer of the AudioPlayerUtils singleton, then that player's
    // private playing map; any entry counts as still ringing.
    val player = com.fm.toxo.utils.AudioPlayerUtils::class.java.getDeclaredField("audioEffectPlayer")
        .apply { isAccessible = true }.get(com.fm.toxo.utils.AudioPlayerUtils.getInstance())
    return (im.zego.zegoexpress.ZegoAudioEffectPlayer::class.java.getDeclaredField("playing")
        .apply { isAccessible = true }.get(player) as Map<*, *>).isNotEmpty()
}

fun <T : View> android.app.Dialog.find(id: Int): T = findViewById<T>(id)!!

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
