/*
 * Shows recommended users as a stack of cards and lets the viewer open a profile or start a video
 * chat with one. initView asks the view model for the list, wires the adapter's item and button
 * clicks and installs the stack layout; initObserve puts each delivered list into the adapter and
 * opens the call screen when a chat is built. The tapped user is kept in userInfoBean so the chat
 * result can be paired with that user.
 */
package com.fm.toxo.ui.fragment

import com.fm.toxo.base.BaseVMFragment
import android.content.Intent
import androidx.fragment.app.viewModels
import com.fm.toxo.R
import com.fm.toxo.adapter.MaleRecommendAdapter
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.databinding.FragmentMaleRecommendBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.ui.activity.PersonalDetailsActivity
import com.fm.toxo.ui.activity.VideoChatActivity
import com.fm.toxo.utils.AdjustUtils
import com.fm.toxo.utils.DensityUtil
import com.fm.toxo.view.StackCardLayoutManager
import com.fm.toxo.viewmodel.MaleRecommendViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MaleRecommendFragment : BaseVMFragment<FragmentMaleRecommendBinding, MaleRecommendViewModel>() {

    private val maleRecommendViewModel: MaleRecommendViewModel by viewModels()
    override fun getViewModel(): MaleRecommendViewModel = maleRecommendViewModel
    private lateinit var mAdapter: MaleRecommendAdapter
    /**
     * Assigned only in the video-chat button handler and read when the buildVideoChat result
     * arrives.
     */
    private lateinit var userInfoBean: UserInfoBean

    override fun initView() {
        super.initView()
        maleRecommendViewModel.getMaleRecommendList()
        AdjustUtils.trackEvent("adv32w")
        mAdapter = MaleRecommendAdapter()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireActivity(), PersonalDetailsActivity::class.java)
            // The profile screen receives the tapped card's user id under the "clientId" key.
            intent.putExtra("clientId", mAdapter.getItem(position).id)
            startActivity(intent)
            AdjustUtils.trackEvent("h6wrfq")
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_start_video_chat -> {
                    AdjustUtils.trackEvent("o717q7")
                    // Stored before the request so the observer can pass this user with the
                    // returned room id.
                    userInfoBean = mAdapter.getItem(position)
                    maleRecommendViewModel.buildVideoChat(VideoChatBuildBody().apply {
                        uid = UserInfoManage.getUserInfoBean()?.id
                        // The tapped item must carry an id, since the !! throws on null.
                        targetUid = userInfoBean.id!!
                    })
                }
            }
        }
        viewBinding?.apply {
            val config = StackCardLayoutManager.StackConfig()
            config.stackScale = 0.8f
            config.stackCount = 3    // 显示item个数
            // The 24dp gap is converted to pixels for the current screen density.
            config.space = DensityUtil.dp2px(requireActivity(), 24f)  // item间距
            config.direction = StackCardLayoutManager.StackDirection.TOP  // item排列顺序

            val cardLayoutManager = StackCardLayoutManager(config)
            recyclerView.layoutManager = cardLayoutManager
            recyclerView.adapter = mAdapter
        }
    }

    override fun initObserve() {
        super.initObserve()

        maleRecommendViewModel.maleRecommendList.observe(this) {
            // Each emitted list replaces the adapter's contents rather than appending.
            mAdapter.setList(it)
        }

        maleRecommendViewModel.buildVideoChat.observe(this) {
            // Combines the room id from the response with the user saved on the button tap.
            VideoChatActivity.startInviteesActivity(
                requireActivity(),
                it.roomId,
                userInfoBean
            )
        }
    }

}
