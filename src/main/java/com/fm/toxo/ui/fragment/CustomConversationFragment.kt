/*
 * Extends the chat library's conversation screen with gift, video-call and image-send buttons,
 * plus a paid "unlock album" flow for masked pictures. Button taps call VideoChatViewModel, and
 * the results come back through LiveData observers registered in onViewCreated, which open the
 * call screen, send the images, show toasts or toggle the loading dialog. Sending images takes two
 * steps: selectImage stores the paths in imageList and asks for a balance check, and the
 * checkConsumption observer later sends that same list. Album unlocks start from a "unlock_album"
 * LiveEventBus event, go through a confirm dialog and the view model, and end by writing
 * messageMask "false" into the message expansion.
 */
package com.fm.toxo.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import com.fm.toxo.R
import com.fm.toxo.adapter.RCMessageListAdapter
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.CheckBeforeBody
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.glide.GlideEngine
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.im.IMManage
import com.fm.toxo.ui.activity.VideoChatActivity
import com.fm.toxo.ui.dialog.CommonDialogFragment
import com.fm.toxo.ui.dialog.GiftDialogFragment
import com.fm.toxo.ui.dialog.LoadingDialogFragment
import com.fm.toxo.utils.AdjustUtils
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.utils.image.ImageFileCompressEngine
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.viewmodel.VideoChatViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.conversation.MessageListAdapter
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imlib.RongIMClient

@AndroidEntryPoint
class CustomConversationFragment : ConversationFragment(), IViewProviderListener<UiMessage> {
    /**
     * Log tag taken from the runtime class name, used only by the expansion-update callbacks.
     */
    protected val TAG = javaClass.name
    private val videoChatViewModel by viewModels<VideoChatViewModel>()
    /**
     * Read from the arguments in onCreate, so it is filled before onCreateView requests user info.
     * A missing argument gives an empty string.
     */
    private var targetId = ""
    private lateinit var rl_gift: RelativeLayout
    private lateinit var rl_video: RelativeLayout
    private lateinit var rl_image: RelativeLayout
    /**
     * Compressed paths from the latest gallery pick. They stay here until the balance check
     * answers, because the checkConsumption observer sends whatever this list holds at that
     * moment.
     */
    private val imageList = ArrayList<String>()
    private val loadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }
    private lateinit var rc_extension: RongExtension
    private lateinit var ll_bottom_v: LinearLayout
    private lateinit var userInfoBean: UserInfoBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // onCreate runs before onCreateView, so getUserInfo below is called with this value
            // and not the empty default.
            targetId = it.getString("targetId").orEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The request goes out before onViewCreated registers the userInfo observer. Until that
        // observer stores the answer, userInfoBean stays uninitialized and the video button does
        // nothing.
        videoChatViewModel.getUserInfo(targetId)
        return view
    }


    override fun onResolveAdapter(): MessageListAdapter {
        // Passes this fragment as the IViewProviderListener<UiMessage> of the custom message
        // adapter.
        return RCMessageListAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain every one of these ids, or the non-null assertions throw while
        // the view is being created.
        rl_gift = view.findViewById(R.id.rl_gift)!!
        rl_video = view.findViewById(R.id.rl_video)!!
        rl_image = view.findViewById(R.id.rl_image)!!
        rc_extension = view.findViewById(R.id.rc_extension)!!
        ll_bottom_v = view.findViewById(R.id.ll_bottom_v)!!

        rl_image.setDebounceClickListener {
            selectImage()
        }

        rl_gift.setDebounceClickListener {
            val giftDialogFragment = GiftDialogFragment.newInstance(targetId)
            giftDialogFragment.show(activity!!.supportFragmentManager, javaClass.name)

            AdjustUtils.trackEvent("tpqibf")
        }

        rl_video.setDebounceClickListener {
            // The call screen is handed the userInfoBean delivered by the userInfo observer, which
            // answers the request made in onCreateView, so a tap before it arrives does nothing.
            if (!::userInfoBean.isInitialized) return@setDebounceClickListener
            videoChatViewModel.buildVideoChat(VideoChatBuildBody().apply {
                uid = UserInfoManage.userInfoBean?.id
                targetUid = targetId
            })
        }

        // The gift button is made visible first so that isShowInput, which may run just after, can
        // still hide it for the official conversation.
        rl_gift.visibility = View.VISIBLE
        if (targetId == SharedPreferencesUtils.getString(context, "system_message_id")) {
            // INVISIBLE hides the input extension but keeps its space in the layout.
            rc_extension.visibility = View.INVISIBLE
        }
        if (targetId == SharedPreferencesUtils.getString(context, "official_message_id")) {
            isShowInput()
        }

        videoChatViewModel.buildVideoChat.observe(viewLifecycleOwner) {
            // Reached only after a tap that passed the initialization guard, so userInfoBean is
            // set by the time the room id arrives.
            VideoChatActivity.startInviteesActivity(
                activity, it.roomId, userInfoBean
            )
        }

        videoChatViewModel.userInfo.observe(viewLifecycleOwner) {
            userInfoBean = it
        }

        videoChatViewModel.failed.observe(viewLifecycleOwner) {
            ToastUtils.show(requireContext(), it.message)
        }

        videoChatViewModel.dialogLoading.observe(viewLifecycleOwner) {
            if (it) {
                // The same lazily created dialog instance is shown and dismissed each time this
                // flag flips.
                loadingDialogFragment.show(parentFragmentManager, javaClass.name)
            } else {
                loadingDialogFragment.dismiss()
            }
        }

        videoChatViewModel.checkConsumption.observe(viewLifecycleOwner) {
            // A null isCanConsume counts as "cannot consume" and shows the balance toast.
            if (it.isCanConsume == true) {
                IMManage.getInstance(activity!!).sendMediaMessage(
                    targetId, imageList
                )
            } else {
                ToastUtils.show(context!!, "Lack of balance")
            }
        }

        videoChatViewModel.unlockMessageAlbum.observe(viewLifecycleOwner) {
            unlockAlbumSuccess(it)
        }

        // A message posted on this bus key opens the unlock confirmation for that message.
        LiveEventBus.get("unlock_album", UiMessage::class.java).observe(viewLifecycleOwner) {
            showUnlockAlbumDialog(it)
        }
    }


    private fun isShowInput() {
        // GONE removes the bottom bar from the layout, while the two buttons stay INVISIBLE and
        // keep their space.
        ll_bottom_v.visibility = View.GONE
        rl_gift.visibility = View.INVISIBLE
        rl_video.visibility = View.INVISIBLE
    }

    private fun resumeIntent() {
        // Clears the list held by the message LiveData in place; no new value is posted.
        val message = mMessageViewModel.uiMessageLiveData.value
        if (message != null) {
            val messageList: MutableList<UiMessage>? = mMessageViewModel.uiMessageLiveData.value
            messageList!!.clear()
        }
    }

    /**
     * 图片选择
     */
    private fun selectImage() {
        // Opens a picker that allows up to 9 images with a camera entry. Camera shots are named by
        // the current time in milliseconds, and results are compressed before onResult runs.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(
                SelectModeConfig.MULTIPLE
            ) // 多选 or 单选
            .setMaxSelectNum(9) // 最大图片选择数量
            .isDisplayCamera(true) // 是否显示拍照按钮
            .isCameraRotateImage(false) // 拍照图片如果多角度翻转了，是否需要纠正过来
            .setOutputCameraImageFileName(
                "${System.currentTimeMillis()}.jpg"
            ).setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Cleared first so that images from an earlier pick are never sent again.
                    imageList.clear()
                    result!!.forEach {
                        // Sizes are measured from the file only when one of them is 0. For
                        // example, width 0 and height 1080 triggers the read for an image or a
                        // video mime type.
                        if (it.width == 0 || it.height == 0) {
                            if (PictureMimeType.isHasImage(
                                    it.mimeType
                                )
                            ) {
                                val imageExtraInfo = MediaUtils.getImageSize(
                                    activity, it.path
                                )
                                it.width = imageExtraInfo.width
                                it.height = imageExtraInfo.height
                            } else if (PictureMimeType.isHasVideo(
                                    it.mimeType
                                )
                            ) {
                                val imageExtraInfo = MediaUtils.getVideoSize(
                                    activity, it.path
                                )
                                it.width = imageExtraInfo.width
                                it.height = imageExtraInfo.height
                            }
                        }
                        // The compressed path is added whether or not a size lookup happened.
                        imageList.add(it.compressPath)
                    }
                    // One check per pick, not per image. Picking 3 images fires a single "CHAT"
                    // check, and the observer then sends all 3.
                    val consumption = CheckBeforeBody(type = "CHAT")
                    videoChatViewModel.checkConsumption(consumption)
                }

                // Cancelling leaves imageList unchanged and fires no balance check.
                override fun onCancel() {
                }
            })
    }

    private fun showUnlockAlbumDialog(uiMessage: UiMessage) {
         val commonDialogFragment =
            CommonDialogFragment.newInstance("Confirm to see the clear picture, it will deduct coins")
        commonDialogFragment.show(parentFragmentManager, this@CustomConversationFragment.javaClass.name)
        // Only the confirm button triggers the paid unlock; the dialog is dismissed before the
        // request goes out.
        commonDialogFragment.setOnConfirmClickListener {
            commonDialogFragment.dismiss()
            videoChatViewModel.unlockAlbum(getMessageId(uiMessage)!!, uiMessage)
        }
    }

    /**
     * getMessageId
     * @param uiMessage UiMessage
     * @return String?
     */
    fun getMessageId(uiMessage: UiMessage): String? {
        return uiMessage.expansion["messageId"]
    }

    /**
     * unlockAlbumSuccess
     * @param uiMessage UiMessage
     */
    private fun unlockAlbumSuccess(uiMessage: UiMessage) {
        if (uiMessage.expansion != null) {
            // The existing entries are copied into a new map, and the local message gets that new
            // map, so the mask flag changes on the UI model before the server is updated.
            val expansion: MutableMap<String, String> = HashMap()
            expansion.putAll(uiMessage.expansion)
            expansion["messageMask"] = "false"
            uiMessage.expansion = expansion
            // The expansion is keyed by the message uId. Only on success is the message refreshed
            // so the unmasked picture is drawn; an error is only logged, even though the local
            // copy already reads "false".
            RongIMClient.getInstance().updateMessageExpansion(expansion, uiMessage.message.uId,
                object : RongIMClient.OperationCallback() {
                    override fun onSuccess() {
                        IMCenter.getInstance().refreshMessage(uiMessage.message)
                        Log.d(
                            TAG, "onSuccess" + uiMessage.message.expansion
                        )
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                        Log.d(
                            TAG,
                            "onError" + errorCode.message + " " + errorCode.code
                        )
                    }
                })
        }
    }
}
