/*
 * Connects the app to the Rong IM SDK and routes its events into the rest of the app. A single
 * instance, built once with a Context, registers every SDK listener in its init block: click
 * handlers for the conversation list and chat screen, a send interceptor, a receive listener and
 * an expansion logger. Plain outgoing text is held by the interceptor, checked against the backend
 * balance in checkSendTextMessage, and then re-sent through sendMessage. sendMessage marks the
 * message with extra "skip" so the interceptor lets it pass. Custom received notifications become
 * LiveEventBus posts or locally inserted messages. The system and official account ids stored in
 * SharedPreferences decide which conversations are opened as SYSTEM, pinned and given cached user
 * info.
 */
package com.fm.toxo.im

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.fm.toxo.bean.GiftBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.CheckBeforeBody
import com.fm.toxo.bean.body.MediaUnLockConsumeBody
import com.fm.toxo.bean.event.ZIMCallEvent
import com.fm.toxo.http.exception.ExceptionHandle
import com.fm.toxo.http.getApiService
import com.fm.toxo.im.message.GiftCustomMessage
import com.fm.toxo.im.message.GiftPlayNotify
import com.fm.toxo.im.message.MachineCallNotify
import com.fm.toxo.im.message.VideoCallReceiverMessageNotify
import com.fm.toxo.im.message.VideoCallSenderMessageDiyNotify
import com.fm.toxo.im.message.VideoCallSenderMessageNotify
import com.fm.toxo.ui.activity.PersonalDetailsActivity
import com.fm.toxo.utils.AWSUtils
import com.fm.toxo.utils.GsonUtils
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.utils.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationClickListener
import io.rong.imkit.config.ConversationListBehaviorListener
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The singleton keeps the Context from the first getInstance call for the life of the process, and
 * contexts passed in later calls are ignored. The lint warning about a static field holding a
 * Context is suppressed for this reason.
 */
@SuppressLint("StaticFieldLeak")
class IMManage private constructor(private val context: Context) {

    private val TAG = "IMManage"

    /**
     * Bound to the main looper so that toasts triggered from coroutine threads in the check
     * methods run on the UI thread.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set to true in imConnect's onSuccess callback; nothing in this class sets it back to false.
     */
    var isConnect: Boolean = false
    /**
     * Written only by the connection status listener in initIMService, and only once more than 30
     * seconds have passed since the stored value.
     */
    var lastConnectTime: Long = 0

    companion object {
        @Volatile
        private var instance: IMManage? = null

        fun getInstance(context: Context): IMManage {
            return instance ?: synchronized(this) {
                instance ?: IMManage(context).also { instance = it }
            }
        }
    }

    /**
     * All SDK listeners are registered here, once per process, because the constructor only runs
     * for the single instance.
     */
    init {
        // The observer is registered with observeForever and is never removed. Each
        // "refresh_user_info" event pushes the new nickname and avatar into the SDK user cache
        // from a GlobalScope coroutine.
        LiveEventBus.get("refresh_user_info", UserInfoBean::class.java).observeForever {
            GlobalScope.launch {
                updateUserInfo(it)
            }
        }
        // Every callback in this listener returns true, which tells the SDK the event is handled,
        // so its default list behaviour never runs.
        RongIM.setConversationListBehaviorListener(object : ConversationListBehaviorListener {
            override fun onConversationClick(
                viewContext: Context?,
                view: View?,
                conversationInfo: BaseUiConversation?
            ): Boolean {
                // A null conversation or a null target both collapse to "", so the blank check
                // below covers all of these cases.
                val targetId = conversationInfo?.mCore?.targetId ?: ""
                if (targetId.isBlank()) {
                    Log.i("", "targetId is blank")
                    return true
                }

                if (context != null) {
                    // A tap on the system or official account opens a SYSTEM conversation, and any
                    // other id opens a PRIVATE one. Both ids are read from preferences on every
                    // tap.
                    if (targetId == SharedPreferencesUtils.getString(
                            context,
                            "system_message_id"
                        ) || targetId == SharedPreferencesUtils.getString(
                            context,
                            "official_message_id"
                        )
                    ) {
                        startConversation(
                            context,
                            targetId,
                            Conversation.ConversationType.SYSTEM
                        )
                    } else {
                        startConversation(context, targetId)
                    }
                }

                return true
            }

            override fun onConversationPortraitClick(
                viewContext: Context?,
                conversationType: Conversation.ConversationType?,
                targetId: String?
            ): Boolean {
                // Tapping a portrait in the list opens the profile screen for a non-blank id. The
                // event is consumed either way, so no default portrait action runs.
                if (targetId != null && targetId.isNotBlank()) {
                    PersonalDetailsActivity.startActivity(context, targetId)
                }
                return true
            }

            override fun onConversationLongClick(
                viewContext: Context?,
                view: View?,
                conversationInfo: BaseUiConversation?
            ): Boolean {
                return true
            }

            override fun onConversationPortraitLongClick(
                viewContext: Context?,
                conversationType: Conversation.ConversationType?,
                targetId: String?
            ): Boolean {
                return true
            }
        })

        // In the chat screen only a portrait tap is handled here; the other callbacks return false
        // so the SDK keeps its default message click, link and long-press handling.
        IMCenter.setConversationClickListener(object : ConversationClickListener {
            override fun onUserPortraitClick(
                viewContext: Context?,
                conversationType: Conversation.ConversationType?,
                user: UserInfo?,
                targetId: String?
            ): Boolean {
                if (!targetId.isNullOrBlank()) {
                    PersonalDetailsActivity.startActivity(context, targetId)
                }
                return true
            }

            override fun onUserPortraitLongClick(
                viewContext: Context?,
                conversationType: Conversation.ConversationType?,
                user: UserInfo?,
                targetId: String?
            ): Boolean {
                return false
            }

            override fun onMessageClick(viewContext: Context?, view: View?, message: Message?): Boolean {
                return false
            }

            override fun onMessageLinkClick(viewContext: Context?, link: String?, message: Message?): Boolean {
                return false
            }

            override fun onMessageLongClick(viewContext: Context?, view: View?, message: Message?): Boolean {
                return false
            }

            override fun onReadReceiptStateClick(viewContext: Context?, message: Message?): Boolean {
                return false
            }
        })

        RongIMClient.getInstance().setMessageBlockListener { }

        // The interceptor decides which outgoing messages skip the SDK's normal send path.
        val messageInterceptor: MessageInterceptor = object : MessageInterceptor {
            override fun interceptOnSendMessage(message: Message?): Boolean {
                // Only text with an empty extra is held back and handed to the balance check;
                // returning true stops the SDK from sending it. sendMessage sets extra to "skip",
                // so the re-sent copy is not intercepted again. Image and other content types go
                // out unchanged.
                if (message?.extra.isNullOrEmpty()) {
                    if (message != null && message.content is TextMessage) {
                        checkSendTextMessage(message)
                        return true
                    }
                }
                return false
            }

            override fun interceptReceivedMessage(
                message: Message?,
                left: Int,
                hasPackage: Boolean,
                offline: Boolean
            ): Boolean {
                // Received messages are never intercepted, so they always reach the receive
                // listener below.
                return false
            }

            override fun interceptOnSentMessage(message: Message?): Boolean {
                return false
            }

        }

        IMCenter.getInstance().setMessageInterceptor(messageInterceptor)

        val onReceiveMessageListener =
            object : RongIMClient.OnReceiveMessageWrapperListener() {
                override fun onReceived(
                    message: Message,
                    left: Int,
                    hasPackage: Boolean,
                    offline: Boolean
                ): Boolean {
                    // Any message from the official or system account refreshes both accounts'
                    // cached names and avatars and re-pins their conversations.
                    if (message.targetId == SharedPreferencesUtils.getString(
                            context,
                            "official_message_id"
                        ) || message.targetId == SharedPreferencesUtils.getString(
                            context,
                            "system_message_id"
                        )
                    ) {
                        updateSystemUser()
                    }

                    when (message.conversationType) {
                        Conversation.ConversationType.SYSTEM -> {
                            if (message.targetId == SharedPreferencesUtils.getString(context, "official_message_id")) {
                            } else if (message.targetId == SharedPreferencesUtils.getString(context, "system_message_id")) {
                            }
                        }
                        Conversation.ConversationType.PRIVATE -> {

                            when (message.objectName) {
                                "RC:TxtMsg" -> {
                                    if (message.content is TextMessage) {
                                        val msg = message.content as TextMessage
                                        val data: String = msg.content
                                    }
                                }
                                "RC:HQVCMsg" -> {

                                }
                                "RC:VcMsg" -> {

                                }
                                "RC:ImgMsg" -> {

                                }
                            }

                        }
                        else -> {

                        }
                    }

                    // Custom messages are dispatched by object name. The casts and the !! checks
                    // below can throw, and the catch keeps one malformed message from escaping the
                    // SDK callback.
                    try {
                        when (message.objectName) {
                            "TX:GiftMsg" -> {

                                val gift_play_notification = message.content as GiftPlayNotify

                                // giftName, id and sender name go through !!, so a gift with any
                                // of them missing throws, is logged by the catch, and posts no
                                // event.
                                val gift = GiftBean(
                                    gift_play_notification.gift.diamondCount,
                                    gift_play_notification.gift.giftAe,
                                    gift_play_notification.gift.giftImg,
                                    gift_play_notification.gift.giftName!!,
                                    gift_play_notification.gift.id!!,
                                    gift_play_notification.total,
                                    false,
                                    gift_play_notification.sender.name!!
                                )
                                // Subscribers of "gift_play_notification" receive the gift with
                                // its total count, and false is always passed as the seventh
                                // constructor argument.
                                LiveEventBus.get("gift_play_notification", GiftBean::class.java).post(gift)
                            }
                            "TX:GiftCustomMsg" -> {
                                message.content as GiftCustomMessage
                            }
                            "TX:VideoCallRecordSender" -> {
                                Log.d("RtStatusCloseOnCall", message.content.toString())

                                val content = message.content as VideoCallSenderMessageNotify

                                // The sender's call record is copied into a new notify object and
                                // inserted locally into the conversation keyed by the sender's id.
                                // It is stored as SENT with the current time and is not
                                // transmitted.
                                val callsendDiyNotify = VideoCallSenderMessageDiyNotify.obtain()

                                callsendDiyNotify.message = content.message
                                callsendDiyNotify.type = content.type
                                insertOutgoingMessage(message.senderUserId, callsendDiyNotify)


                            }
                            "TX:VideoCallRecordReceiver" -> {
                                Log.d("RtStatusCloseOnCall", message.content.toString())

                                val content = message.content as VideoCallReceiverMessageNotify


                            }
                            "TX:RtStatusCloseOnCall" -> {
                                Log.d("RtStatusCloseOnCall", message.content.toString())
                                // Subscribers of "home_on_call_start" always receive true for this
                                // message type.
                                LiveEventBus.get("home_on_call_start", Boolean::class.java).post(true)
                            }
                            "TX:MachineCall" -> {
                                val call =
                                    message.content as MachineCallNotify
                                // The whole call notification is serialised to JSON and posted
                                // alongside its callId, so a subscriber can rebuild it.
                                val event = ZIMCallEvent(call.callId, GsonUtils.toJson(call))
                                LiveEventBus.get("machine_call", ZIMCallEvent::class.java).post(event)
                            }
                            else -> {

                            }
                        }


                    } catch (error: Exception) {
                        Log.d("addOnReceiveMessageListener", error.message.toString())
                    }

                    // Returning false leaves the message for any other receive listeners and for
                    // the SDK's own handling.
                    return false
                }
            }
        IMCenter.getInstance().addOnReceiveMessageListener(onReceiveMessageListener)

        // Expansion updates and removals are only logged with this class's tag.
        RongIMClient.getInstance()
            .setMessageExpansionListener(object : RongIMClient.MessageExpansionListener {
                override fun onMessageExpansionUpdate(
                    expansion: Map<String, String>?,
                    message: Message?
                ) {
                    Log.d(TAG, expansion.toString())
                }

                override fun onMessageExpansionRemove(
                    expansion: List<String>?,
                    message: Message?
                ) {
                    Log.d(TAG, expansion.toString())
                }


            })

    }

    /**
     * Sends a one-to-one text message directly, bypassing the balance check.
     */
    fun sendMessage(targetId: String, content: String) {
        Log.d(TAG, "消息发送")

        val textMessage: TextMessage = TextMessage.obtain(content)
        val outgoingMessage: Message =
            Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage)
        // This marker is what makes interceptOnSendMessage let the message through; without it the
        // text would go back through checkSendTextMessage in a loop.
        outgoingMessage.extra = "skip"
        // The callbacks only log, so a failed send is neither retried nor reported to the caller.
        IMCenter.getInstance().sendMessage(
            outgoingMessage, null, null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {
                    Log.i(TAG, "onAttached" + message)
                }

                override fun onSuccess(message: Message) {
                    Log.i(TAG, "onSuccess" + message)
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    Log.i(TAG, "onError" + message)
                }

            })
    }

    /**
     * Each Uri becomes its own image message, passed as both Uri arguments of ImageMessage.obtain.
     * An empty list returns at once, and no balance check is made on this path.
     */
    fun sendMediaMessageUri(targetId: String, imageList: ArrayList<Uri>) {
        if (imageList.isEmpty()) {
            return
        }
        imageList.forEach {
            val imageMessage: ImageMessage = ImageMessage.obtain(it, it)
            val outgoingMessage: Message = Message.obtain(
                targetId,
                Conversation.ConversationType.PRIVATE,
                imageMessage
            )
            sendMediaMessage(outgoingMessage)
        }
    }

    fun sendMediaMessage(targetId: String, imageList: ArrayList<String>) {
        if (imageList.isEmpty()) {
            return
        }
        imageList.forEach {
            val uri = Uri.parse("file://" + it)
            val imageMessage: ImageMessage = ImageMessage.obtain(uri, uri)
            val outgoingMessage: Message = Message.obtain(
                targetId,
                Conversation.ConversationType.PRIVATE,
                imageMessage
            )
            // This path-based variant allows message expansion, unlike the Uri variant above.
            outgoingMessage.isCanIncludeExpansion = true
            sendMediaMessage(outgoingMessage)
        }
    }

    /**
     * Used by both public image senders and by checkSendImageMessage; every callback, including
     * progress, only logs.
     */
    private fun sendMediaMessage(outgoingMessage: Message) {
        IMCenter.getInstance().sendMediaMessage(outgoingMessage, null, null,
            object : IRongCallback.ISendMediaMessageCallback {

                override fun onAttached(message: Message) {
                    Log.d(TAG, "onAttached " + message);
                }

                override fun onSuccess(message: Message) {
                    Log.d(TAG, "onSuccess " + message);
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    Log.d(TAG, "onError " + errorCode);
                }

                override fun onCanceled(message: Message) {
                    Log.d(TAG, "onCanceled " + message);
                }

                override fun onProgress(message: Message, progress: Int) {
                    Log.d(TAG, "onProgress " + message)
                }
            })
    }

    /**
     * Pins or unpins a PRIVATE conversation; success and failure are both ignored.
     */
    private fun sessionSetTop(userId: String, isTop: Boolean, show: Boolean) {
        IMCenter.getInstance().setConversationToTop(
            Conversation.ConversationType.PRIVATE,
            userId,
            isTop,
            show,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean?) {

                }

                override fun onError(e: RongIMClient.ErrorCode?) {

                }
            }
        )
    }

    /**
     * Same as sessionSetTop but for SYSTEM conversations, which is how updateSystemUser pins the
     * system and official accounts.
     */
    private fun sessionSetSystemTop(userId: String, isTop: Boolean, show: Boolean) {
        IMCenter.getInstance().setConversationToTop(
            Conversation.ConversationType.SYSTEM,
            userId,
            isTop,
            show,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean?) {

                }

                override fun onError(e: RongIMClient.ErrorCode?) {

                }
            }
        )
    }


    /**
     * Connects with the given token and caches the current user's own name and avatar so their
     * messages render with them.
     */
    fun initIMService(token: String, client: UserInfoBean) {
        RongIM.setConnectionStatusListener { status ->
            Log.d("initIMService", "initIMService:" + status)
            // On either of these states the client reconnects with the token saved in preferences,
            // not with the token passed to initIMService.
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED ||
                status == RongIMClient.ConnectionStatusListener.ConnectionStatus.TIMEOUT
            ) {
                val savedToken =
                    SharedPreferencesUtils.getString(context, "rongyun_token", "")

                imConnect(savedToken)
                // The timestamp only moves forward in 30-second steps. With lastConnectTime 0, a
                // drop at t=100000 stores 100000; another drop at t=110000 leaves it unchanged.
                // The reconnect above runs on every such status either way.
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastConnectTime > 30 * 1000) {
                    lastConnectTime = currentTime
                }
            }
        }
        // This first connection uses the caller's token, while reconnects triggered by the status
        // listener use the saved one.
        imConnect(token)
        try {
            // Any exception while building the avatar URL or user info is swallowed, and the
            // user's own cache entry is then left unchanged.
            val avatar = AWSUtils.getUrl(client.avatar)
            val userInfo = UserInfo(client.id, client.nickname, Uri.parse(avatar))
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
        } catch (error: Exception) {

        }

    }

    private fun imConnect(token: String) {
        val listener = RongIMClient.ConnectionStatusListener { status ->
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            }
        }
        // Only success changes state here, by setting isConnect. Connection errors, including an
        // incorrect token, change no state here.
        RongIM.connect(
            token,
            object : RongIMClient.ConnectCallback() {
                override fun onSuccess(uid: String?) {
                    isConnect = true
                }

                override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
                    if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {

                    }
                }

                override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {
                }

            }
        )

        // The provider always returns null, so the SDK shows nothing at first and waits for the
        // cache refresh that each branch triggers. The true argument asks the SDK to cache the
        // info it receives. The provider is installed again on every connect or reconnect.
        RongUserInfoManager.getInstance().setUserInfoProvider({ userId ->
            if (userId == SharedPreferencesUtils.getString(
                    context,
                    "system_message_id"
                ) || userId == SharedPreferencesUtils.getString(
                    context,
                    "official_message_id"
                )
            ) {
                updateSystemUser()
            } else {
                refreshIMClient(userId)
            }
            null
        }, true)
    }

    private fun refreshIMClient(userId: String) {
        GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // User ids must be numeric strings, because toInt throws on anything else and the id
            // is then left uncached. The number is turned back into a string for the request, so
            // "007" is looked up as "7".
            var user = userId.toInt()
            withContext(Dispatchers.IO) {
                // The network call runs on the IO dispatcher, and any failure is dropped by the
                // empty exception handler above.
                val response = getApiService().accountInfo("${user}")
                // Only a zero response code updates the cache, and missing nickname or avatar
                // fields fall back to empty strings.
                if (response.code == 0) {
                    val userInfo = UserInfo(
                        response.data?.id.toString(),
                        response.data?.nickname ?: "",
                        Uri.parse(AWSUtils.getUrl(response?.data?.avatar ?: ""))
                    )
                    RongIM.getInstance().refreshUserInfoCache(userInfo)
                }
            }
        }
    }

    /**
     * Requires both the system and official ids to be non-blank; if either is missing, nothing is
     * cached or pinned. It is called from the receive listener and from the user info provider, so
     * it runs often.
     */
    fun updateSystemUser() {
        if (!SharedPreferencesUtils.getString(
                context,
                "system_message_id"
            ).isNullOrBlank() && !SharedPreferencesUtils.getString(
                context,
                "official_message_id"
            ).isNullOrBlank()
        ) {
            val userSystem = UserInfo(
                SharedPreferencesUtils.getString(context, "system_message_id"),
                SharedPreferencesUtils.getString(context, "system_message_name"),
                Uri.parse(
                    SharedPreferencesUtils.getString(
                        context,
                        "system_message_avatar"
                    )
                )
            )

            val userOfficial = UserInfo(
                SharedPreferencesUtils.getString(context, "official_message_id"),
                SharedPreferencesUtils.getString(context, "official_message_name"),
                Uri.parse(
                    SharedPreferencesUtils.getString(
                        context,
                        "official_message_avatar"
                    )
                )
            )

            // The official account is cached and pinned before the system account; each pin is
            // made with show set to true.
            RongIM.getInstance().refreshUserInfoCache(userOfficial)
            sessionSetSystemTop(
                SharedPreferencesUtils.getString(
                    context,
                    "official_message_id"
                ), true, true
            )

            RongIM.getInstance().refreshUserInfoCache(userSystem)
            sessionSetSystemTop(
                SharedPreferencesUtils.getString(
                    context,
                    "system_message_id"
                ), true, true
            )

        }

    }

    /**
     * Opens a PRIVATE chat and passes the target id as "clientId" in the extras for the
     * conversation screen.
     */
    fun startConversation(context: Context, targetId: String) {
        val extras = Bundle()
        extras.putSerializable("clientId", targetId)
        RouteUtils.routeToConversationActivity(
            context,
            Conversation.ConversationType.PRIVATE,
            targetId,
            extras
        )
    }

    /**
     * Used by the list click handler to open the system and official accounts as SYSTEM
     * conversations.
     */
    fun startConversation(
        context: Context,
        targetId: String,
        conversationType: Conversation.ConversationType
    ) {
        val extras = Bundle()
        extras.putSerializable("clientId", targetId)
        RouteUtils.routeToConversationActivity(
            context,
            conversationType,
            targetId,
            extras
        )
    }

    /**
     * Called from the "refresh_user_info" observer, on a GlobalScope coroutine rather than the
     * main thread.
     */
    private fun updateUserInfo(client: UserInfoBean) {
        val userInfo = UserInfo(
            client.id,
            client.nickname,
            Uri.parse(AWSUtils.getUrl(client.avatar))
        )
        RongIM.getInstance().refreshUserInfoCache(userInfo)
    }

    /**
     * Builds a gift card and inserts it into the local PRIVATE conversation only; nothing is sent
     * over the network.
     */
    fun insertGiftMessage(
        targetId: String,
        type: Int,
        giftName: String,
        giftImg: String,
        count: Int,
        giftId: String,
        diamondCount: Int,
        giftAe: String
    ) {
        val customMessage: GiftCustomMessage = GiftCustomMessage.obtain()
        customMessage.setType(type)
        customMessage.count = count
        customMessage.gift_name = giftName
        customMessage.gift_img = giftImg
        customMessage.giftId = giftId
        customMessage.diamondCount = diamondCount
        customMessage.giftAe = giftAe

        // type 1 is a gift sent by the current user
        if (type == 1) {
            insertOutgoingMessage(targetId, customMessage)
        } else {
            // Any type other than 1 is stored as received, with the target user as its sender.
            insertIncomingMessage(targetId, customMessage)
        }

    }

    /**
     * Convenience overload that stamps the message with the current time.
     */
    private fun insertOutgoingMessage(
        userId: String,
        customMessage: MessageContent,
    ) {
        insertOutgoingMessage(userId, customMessage, System.currentTimeMillis())
    }

    private fun insertOutgoingMessage(
        targetId: String,
        customMessage: MessageContent,
        sentTime: Long
    ) {
        // Inserted locally with SENT status, so the message appears as already delivered without a
        // network send. Results are ignored.
        IMCenter.getInstance().insertOutgoingMessage(
            Conversation.ConversationType.PRIVATE,
            targetId,
            Message.SentStatus.SENT,
            customMessage, sentTime,
            object : RongIMClient.ResultCallback<Message>() {
                override fun onSuccess(t: Message?) {
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                }
            }
        )
    }

    /**
     * The same id is passed as both target and sender, so the message appears as coming from the
     * other party of that conversation.
     */
    private fun insertIncomingMessage(
        userId: String,
        customMessage: MessageContent,
    ) {
        IMCenter.getInstance().insertIncomingMessage(
            Conversation.ConversationType.PRIVATE,
            userId,
            userId,
            Message.ReceivedStatus(1),
            customMessage,
            System.currentTimeMillis(),
            object : RongIMClient.ResultCallback<Message>() {
                override fun onSuccess(t: Message?) {
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                }
            }
        )
    }


    /**
     * Disconnects through the SDK; isConnect is not changed here.
     */
    fun logout() {
        RongIM.getInstance().logout()
    }

    /**
     * Requests up to 10 PRIVATE conversations starting from timestamp 0. Both callbacks are empty,
     * so the result is not passed anywhere.
     */
    fun getConversation() {
        RongIMClient.getInstance().getConversationListByPage(
            object : RongIMClient.ResultCallback<List<Conversation>>() {
                override fun onSuccess(t: List<Conversation>?) {
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                }
            },
            0,
            10,
            Conversation.ConversationType.PRIVATE
        );
    }

    /**
     * Checks the balance before a text message is sent and sends it only when it can be paid for.
     */
    fun checkSendTextMessage(message: Message) {
        // The cast is safe only because the interceptor calls this just for TextMessage content.
        val content = message.content as TextMessage;
        // Runs off the main thread; network or parsing failures are dropped by the empty handler,
        // so the text is never sent in that case.
        GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val response = getApiService().checkBefore(CheckBeforeBody("CHAT"))
            // When the check's response code is not 0, or the request fails, nothing is sent and no
            // toast is shown, so the typed text is dropped.
            if (response.code == 0) {
                // A null data object or a null isCanConsume both count as "cannot consume" and
                // lead to the balance toast.
                if (response.data != null && response.data!!.isCanConsume == true) {
                    // Re-sent through sendMessage, which sets extra "skip", so the interceptor
                    // does not call this method again for the same text.
                    sendMessage(message.targetId!!, content.content)
                } else {
                    mHandler.post({
                        ToastUtils.show(
                            context,
                            "Lack of balance"
                        )
                    })
                }
            }
        }
    }

    /**
     * Same check as for text but with the "CHAT_TO_PIC" type. On approval it wraps the original
     * image content in a new expansion-enabled message. A non-zero code or a failed request sends
     * nothing and shows no toast.
     */
    fun checkSendImageMessage(message: Message) {
        val content = message.content as ImageMessage;
        GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val response = getApiService().checkBefore(CheckBeforeBody("CHAT_TO_PIC"))
            if (response.code == 0) {
                if (response.data != null && response.data!!.isCanConsume == true) {
                    val outgoingMessage: Message = Message.obtain(
                        message.targetId,
                        Conversation.ConversationType.PRIVATE,
                        content
                    )
                    outgoingMessage.isCanIncludeExpansion = true
                    sendMediaMessage(outgoingMessage)
                } else {
                    mHandler.post({
                        ToastUtils.show(
                            context,
                            "Lack of balance"
                        )
                    })
                }
            }
        }
    }

    /**
     * The listener is called from the coroutine's background thread, not the main thread. A
     * success passes an empty message string, and a failed request passes its error message.
     */
    fun unlockAlbum(albumId: String, onUnlockAlbumListener: OnUnlockAlbumListener?) {
        GlobalScope.launch {
            val data =
                MediaUnLockConsumeBody(albumId)
            // A thrown request is mapped to a message by ExceptionHandle and reported as a
            // failure; the early return skips the response handling below.
            val response = try {
                getApiService().unlockAlbum(data)
            } catch (error: Exception) {
                onUnlockAlbumListener?.unlockAlbum(false, ExceptionHandle.handleException(error))
                return@launch
            }
            // A zero code counts as unlocked; any other code passes the server's message back with
            // false.
            if (response.code == 0) {
                onUnlockAlbumListener?.unlockAlbum(true, "")
            } else {
                onUnlockAlbumListener?.unlockAlbum(false, response.message)
            }
        }
    }

    /**
     * Receives the unlock result from unlockAlbum on its coroutine thread; the status is true only
     * for a zero response code.
     */
    interface OnUnlockAlbumListener {
        public fun unlockAlbum(status: Boolean, msg: String)
    }

}
