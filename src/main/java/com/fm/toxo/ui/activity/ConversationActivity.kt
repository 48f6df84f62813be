/*
 * Hosts a private one-to-one chat with the user whose id arrives in the "clientId" intent extra,
 * embedding CustomConversationFragment and showing that user's name, online status and follow
 * state in the title bar. The id read in initView is what initData passes to the fragment and to
 * the user-info request, so it is empty if initData runs first. Follow, unfollow and report clicks
 * are forwarded to ConversationModel, and its LiveData results update the like icon and isFollow.
 * Gift events from LiveEventBus go to the inherited addGiftBean for playback on the svga view.
 */
package com.fm.toxo.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fm.toxo.R
import com.fm.toxo.bean.GiftBean
import com.fm.toxo.databinding.ActivityConversationBinding
import com.fm.toxo.ui.dialog.ReportDialogFragment
import com.fm.toxo.ui.fragment.CustomConversationFragment
import com.fm.toxo.utils.CommonUtils
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.viewmodel.ConversationModel
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.model.Conversation

@AndroidEntryPoint
class ConversationActivity :
    BaseGiftPlayActivity<ActivityConversationBinding, ConversationModel>()
    {
    /**
     * Local copy of the follow state, set from the user info and from follow or cancelFollow
     * results; it decides which request a like click sends.
     */
    private var isFollow = false;

    private val conversationModel by viewModels<ConversationModel>()

    /**
     * Empty when the "clientId" extra is missing, and that empty id is still passed to the
     * fragment and to every model call.
     */
    var targetId: String = ""


    override fun getViewModel(): ConversationModel {
        return conversationModel
    }


    override fun initView() {
        super.initView()
        targetId = intent.getStringExtra("clientId") ?: ""
        // System and official accounts can't be followed or reported
        if (targetId == SharedPreferencesUtils.getString(this, "system_message_id")
            || targetId == SharedPreferencesUtils.getString(this, "official_message_id")
        ) {
            viewBinding?.ivChatLike?.visibility = View.GONE
            viewBinding?.llRightTitle?.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        val fragment: CustomConversationFragment = CustomConversationFragment()
        // The fragment receives the chat partner id and the conversation type as the lowercase
        // enum name, "private".
        val bundle = Bundle().apply {
            putString("targetId", targetId)
            putString(
                "ConversationType", Conversation.ConversationType.PRIVATE.name.lowercase()
            )
        }
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            commit()
        }
        // The reply arrives through the userInfo observer registered in initObserve.
        conversationModel.getUserInfo(targetId)
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.ivChatLike?.setDebounceClickListener {
            // isFollow changes only when the model emits a result, so clicks made before a reply
            // arrives send the same request again.
            if (isFollow) {
                conversationModel.cancelFollow(targetId)
            } else {
                conversationModel.follow(targetId)
            }
        }
        viewBinding?.ivReport?.setDebounceClickListener {
            val dialog = ReportDialogFragment.newInstance()
            dialog.setOnItemClickListeners {
                // The item chosen in the dialog is forwarded as the report reason together with
                // targetId.
                conversationModel.report(targetId, it)
            }
            with(supportFragmentManager) {
                // The activity's class name is used as the fragment tag.
                dialog.show(this, this@ConversationActivity.javaClass.name)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        conversationModel.userInfo.observe(this) { bean ->
            viewBinding?.tvName?.text = bean?.nickname
            // Takes the follow state from the loaded profile so the next like click sends the
            // matching request.
            isFollow = bean?.isMyFollow!!
            viewBinding?.ivChatLike?.setImageResource(if (bean?.isMyFollow!!) R.mipmap.icon_like_t else R.mipmap.icon_like_f)
            viewBinding?.tvOnlineStatus?.text = CommonUtils.getRtStatus(bean?.rtStatus)
            // Status 5 or 15 shows the busy icon and warning colour, 10 shows online, and any
            // other value, including null, shows offline.
            when (bean.rtStatus) {
                5, 15 -> {
                    viewBinding?.ivOnlineStatus?.setImageResource(R.mipmap.icon_online_busy)
                    viewBinding?.tvOnlineStatus?.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.text_warning_color
                        )
                    )
                }

                10 -> {
                    viewBinding?.ivOnlineStatus?.setImageResource(R.mipmap.icon_online)
                    viewBinding?.tvOnlineStatus?.setTextColor(ContextCompat.getColor(this, R.color.text_online_color))
                }

                else -> {
                    viewBinding?.ivOnlineStatus?.setImageResource(R.mipmap.icon_online_offline)
                    viewBinding?.tvOnlineStatus?.setTextColor(ContextCompat.getColor(this, R.color.next_black))
                }
            }
        }
        conversationModel.follow.observe(this) {
            // The icon and flag are updated directly, without reloading the user info.
            viewBinding?.ivChatLike?.setImageResource(R.mipmap.icon_like_t)
            isFollow = true
            ToastUtils.show(context, "follow")
        }
        conversationModel.cancelFollow.observe(this) {
            viewBinding?.ivChatLike?.setImageResource(R.mipmap.icon_like_f)
            isFollow = false
            ToastUtils.show(context, "cancel follow")
        }
        conversationModel.report.observe(this) {
            ToastUtils.show(context, "summited successfully")
        }
        // Gifts this user sends and gift notifications received are both queued on the same svga
        // view.
        LiveEventBus
            .get("gift_play_send", GiftBean::class.java)
            .observe(this) {
                addGiftBean(viewBinding!!.svga, it)
            }
        LiveEventBus
            .get("gift_play_notification", GiftBean::class.java)
            .observe(this) {
                addGiftBean(viewBinding!!.svga, it)
            }
    }
}
