/*
 * Runs once per process at startup to wire up every library before any screen opens. It publishes
 * the application context, prepares local storage, and restores the cached signed-in user into
 * UserInfoManage. It then sets up call signalling and the RongIM kit with the app's own message
 * types, item providers and chat screen, followed by Facebook sign-in and the refresh-layout
 * defaults. All of it happens inside onCreate, so it is in place before any activity is created.
 */
package com.fm.toxo.base

import android.app.Application
import android.content.Context
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.im.message.CloseOnCallMessageNotify
import com.fm.toxo.im.message.GiftCustomMessage
import com.fm.toxo.im.message.GiftPlayNotify
import com.fm.toxo.im.message.MachineCallNotify
import com.fm.toxo.im.message.VideoCallReceiverMessageNotify
import com.fm.toxo.im.message.VideoCallSenderMessageDiyNotify
import com.fm.toxo.im.message.VideoCallSenderMessageNotify
import com.fm.toxo.im.message.provider.RcImageMessageItemProvider
import com.fm.toxo.im.message.provider.VideoCallRecordReceiverProvider
import com.fm.toxo.im.message.provider.VideoCallRecordSenderProvider
import com.fm.toxo.ui.activity.ConversationActivity
import com.fm.toxo.utils.GsonUtils
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.utils.ZIMManagerUtils
import com.facebook.FacebookSdk
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.HiltAndroidApp
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider
import io.rong.imkit.utils.RouteUtils
import org.litepal.LitePal

/**
 * Makes this class the root of Hilt's injection; it only takes effect when the manifest names
 * BaseApplication as the application.
 */
@HiltAndroidApp
class BaseApplication : Application() {

    companion object {
        /**
         * Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException;
         * it holds the Application itself.
         */
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the calls below so that anything they trigger can already read
        // BaseApplication.context.
        context = this
        // Keeps the Google vouchers not yet confirmed by the server (GooglePaymentVoucherBody).
        LitePal.initialize(this)
        // The signed-in user, cached as JSON under "userinfo", outlives the process.
        UserInfoManage.userInfoBean =
            GsonUtils.fromJson(SharedPreferencesUtils.getString(this, "userinfo"), UserInfoBean::class.java)
        // Call signalling: every ZIMManagerUtils call does nothing until it is created.
        ZIMManagerUtils.getInstance().create(this)
        // IM: the app's message types and their item providers, and the kit's chat screen.
        RongIM.init(this)
        // Follows RongIM.init so the kit is set up before it learns the app's seven custom message
        // classes.
        RongIM.registerMessageType(
            listOf(
                GiftPlayNotify::class.java, GiftCustomMessage::class.java, MachineCallNotify::class.java,
                CloseOnCallMessageNotify::class.java, VideoCallSenderMessageNotify::class.java,
                VideoCallReceiverMessageNotify::class.java, VideoCallSenderMessageDiyNotify::class.java
            )
        )
        IMCenter.getInstance().replaceMessageProvider(ImageMessageItemProvider::class.java, RcImageMessageItemProvider())
        IMCenter.getInstance().addMessageProvider(VideoCallRecordSenderProvider())
        IMCenter.getInstance().addMessageProvider(VideoCallRecordReceiverProvider())
        // From here on, when the kit opens a conversation it launches the app's
        // ConversationActivity instead of its own.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity::class.java)
        // Facebook sign-in: the SDK reads its app id and client token from the manifest.
        FacebookSdk.sdkInitialize(this)
        // Every SmartRefreshLayout's pull-down header and pull-up footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
