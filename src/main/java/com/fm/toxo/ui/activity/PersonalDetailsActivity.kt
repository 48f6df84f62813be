/*
 * Shows another user's profile screen: it loads their details and photo album by the id passed in
 * the launching intent, then lets the viewer follow or unfollow, report, open a chat, start a
 * video call and unlock album photos. initView reads the id, and the requests in initData use it.
 * Observers on the view model's live data redraw the header, the follow icon and the album grid
 * when results arrive. isFollow starts from the loaded profile and changes with follow results,
 * and it picks which request the heart icon sends.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.fm.toxo.R
import com.fm.toxo.adapter.PersonalDetailsAdapter
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.UnlockAlbumBody
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.databinding.ActivityPersonalDetailsBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.im.IMManage
import com.fm.toxo.ui.dialog.CommonDialogFragment
import com.fm.toxo.ui.dialog.ReportDialogFragment
import com.fm.toxo.utils.GlideUtils
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.viewmodel.PersonalDetailsModel
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PersonalDetailsActivity : BaseVMActivity<ActivityPersonalDetailsBinding, PersonalDetailsModel>() {
    /**
     * Set only by the userInfo observer. Reading it before the profile arrives throws, so code
     * that uses it must run after that result or check isInitialized.
     */
    private lateinit var userInfoBean: UserInfoBean
    lateinit var mAdapter: PersonalDetailsAdapter
    /**
     * Stays empty when the intent carries no "clientId", and the requests are then sent with the
     * empty id.
     */
    var targetId: String = ""
    private var isFollow = false
    /**
     * Index of the last tapped album item. The unlock request acts on this item; the unlock result
     * acts on the item confirmed, kept in unlockPosition.
     */
    var position = 0
    /**
     * Copied from position only when the unlock dialog is confirmed, so taps that come later do
     * not change which cell the unlock result marks.
     */
    private var unlockPosition = 0

    companion object {
        /**
         * The extra key here must match the key read in initView, or the screen opens with an
         * empty targetId.
         */
        fun startActivity(context: Context, clientId: String) {
            val intent = Intent(context, PersonalDetailsActivity::class.java)
            intent.putExtra("clientId", clientId)
            context.startActivity(intent)
        }
    }

    private val personalDetailsModel: PersonalDetailsModel by viewModels()

    override fun getViewModel() = personalDetailsModel
    override fun initView() {
        super.initView()
        UltimateBarX.statusBar(this).transparent().apply()
        UltimateBarX.addStatusBarTopPadding(getViewBinding()?.includeToolbar?.llToolbar)
        targetId = intent.getStringExtra("clientId") ?: ""
        getViewBinding()?.includeToolbar?.toolbar?.navigationIcon = ContextCompat.getDrawable(activity, R.mipmap.icon_backtrack_white)
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        // targetId must already be read from the intent, otherwise both requests carry the empty
        // default.
        personalDetailsModel.getUserInfo(targetId)
        personalDetailsModel.getAlbumList(targetId)
    }

    override fun initObserve() {
        super.initObserve()
        personalDetailsModel.userInfo.observe(this) {
            userInfoBean = it
            bindingUserInfoData()
        }
        // Any emitted value counts as success: the icon and state switch without inspecting the
        // payload. cancelFollow below mirrors this.
        personalDetailsModel.follow.observe(this) {
            getViewBinding()?.ivChatLike?.setImageResource(R.mipmap.icon_like_t)
            isFollow = true
        }
        personalDetailsModel.cancelFollow.observe(this) {
            getViewBinding()?.ivChatLike?.setImageResource(R.mipmap.icon_like_f)
            isFollow = false
        }
        personalDetailsModel.report.observe(this) {
            ToastUtils.show(context, "summited successfully")
        }
        // On a null or empty list only the placeholder is shown, and the adapter keeps whatever
        // items it held before.
        personalDetailsModel.albumList.observe(this) {
            if (!it.isNullOrEmpty()) {
                getViewBinding()?.tvNotAlbum?.visibility = View.GONE
                mAdapter.setList(it)
                mAdapter.notifyDataSetChanged()
            } else {
                getViewBinding()?.tvNotAlbum?.visibility = View.VISIBLE

            }
        }
        personalDetailsModel.unlockAlbum.observe(this) {
            // Marks only the item confirmed for unlocking as unlocked and redraws that single cell.
            mAdapter.getItem(unlockPosition).isUnlock = true
            mAdapter.notifyItemChanged(unlockPosition)
        }
        // userInfoBean is read here without a check; the video button only sends the request once
        // the profile has loaded, so the call screen gets a loaded profile.
        personalDetailsModel.buildVideoChat.observe(this) {

            VideoChatActivity.startInviteesActivity(activity, it.roomId, userInfoBean)
        }

    }


    override fun initListener() {
        super.initListener()
        // isFollow decides the request: true sends cancelFollow, false sends follow. The state
        // only changes when the matching observer fires.
        getViewBinding()?.ivChatLike?.setDebounceClickListener {
            if (isFollow) {
                personalDetailsModel.cancelFollow(targetId)
            } else {
                personalDetailsModel.follow(targetId)
            }
        }
        getViewBinding()?.ivReport?.setDebounceClickListener {
            // The text chosen in the dialog is sent as the report content for targetId.
            ReportDialogFragment.newInstance().apply {
                setOnItemClickListeners { content ->
                    personalDetailsModel.report(targetId, content)
                }
                show(supportFragmentManager, this@PersonalDetailsActivity.javaClass.name)
            }
        }
        getViewBinding()?.ibChat?.setDebounceClickListener {
            IMManage.getInstance(this).startConversation(this, targetId)
        }
        getViewBinding()?.ibVideo?.setDebounceClickListener {
            // The call screen is handed the loaded profile, so a tap before it arrives does nothing.
            if (!::userInfoBean.isInitialized) return@setDebounceClickListener
            // The caller id comes from the globally stored user and may be null if no user is
            // stored there.
            personalDetailsModel.buildVideoChat(VideoChatBuildBody().apply {
                uid = UserInfoManage.userInfoBean?.id
                targetUid = targetId

            })
        }
    }

    private fun initRecyclerView() {
        mAdapter = PersonalDetailsAdapter().apply {
            // The tapped index is stored before branching because the unlock confirm reads it
            // later.
            setOnItemChildClickListener { adapter, view, position ->
                this@PersonalDetailsActivity.position = position
                if (view.id == R.id.iv_image) {
                    if (mAdapter.getItem(position).isUnlock == true) {
                        ImageActivity.startActivity(activity, mAdapter.getItem(position))
                    } else {
                        showUnlockAlbumDialog()
                    }

                }
            }
        }
        // Album images are laid out three per row.
        getViewBinding()?.rvAlbum?.layoutManager = GridLayoutManager(activity, 3)
        getViewBinding()?.rvAlbum?.adapter = mAdapter
    }


    private fun bindingUserInfoData() {
        getViewBinding()?.tvUserName?.text = userInfoBean.nickname
        getViewBinding()?.tvUserId?.text = "ID: ${userInfoBean.code}"
        getViewBinding()?.tvFollowCount?.text = userInfoBean.followCount.toString()
        getViewBinding()?.tvFansCount?.text = userInfoBean.fansCount.toString()
        // The !! throws if the profile has no isMyFollow value.
        isFollow = userInfoBean.isMyFollow!!
        getViewBinding()?.ivChatLike?.setImageResource(if (userInfoBean.isMyFollow!!) R.mipmap.icon_like_t else R.mipmap.icon_like_f)
        // The placeholder avatar depends on sex: 1 gives the male icon, and any other value gives
        // the female icon.
        GlideUtils.loadCircle(this@PersonalDetailsActivity, userInfoBean.avatar, getViewBinding()?.ivUserPhoto, if (userInfoBean.sex == 1) R.mipmap.icon_avatar_man else R.mipmap.icon_avatar_girl)
        GlideUtils.loadImage(this@PersonalDetailsActivity, userInfoBean.avatar, getViewBinding()?.ivBgAlbum)
        GlideUtils.loadImage(activity, userInfoBean.countryIcon, getViewBinding()?.ivCountry)
        // Only the value 1 shows the VIP badge.
        if (userInfoBean.isVip == 1) {
            getViewBinding()?.ivVip?.visibility = View.VISIBLE
        } else {
            getViewBinding()?.ivVip?.visibility = View.GONE

        }

    }

    /**
     * The dialog is shown before its confirm listener is set. The listener is still attached
     * before any tap can reach it, because both run on the main thread.
     */
    private fun showUnlockAlbumDialog() {
        CommonDialogFragment.newInstance("Confirm to see the clear picture, it will deduct coins").apply {
            show(supportFragmentManager, this@PersonalDetailsActivity.javaClass.name)
            setOnConfirmClickListener {
                dismiss()
                // For example, a tap on item 2 and a confirm set unlockPosition to 2. A later tap
                // on item 5 sets position to 5, but the unlock result still marks item 2.
                unlockPosition = position
                // The item's id is taken at confirm time from the adapter's current list at the
                // stored index.
                val unlockAlbumBody = UnlockAlbumBody(mAdapter.getItem(position).id)
                personalDetailsModel.unlockAlbum(unlockAlbumBody)
            }
        }
    }

}
