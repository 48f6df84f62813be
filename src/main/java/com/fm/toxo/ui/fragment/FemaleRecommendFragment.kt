/*
 * Shows recommended users in a two-column grid with pull-to-refresh and load-more paging, and
 * starts video-chat invitations from it. Refresh and load-more change page and call loadData,
 * which asks the view model for that page. The list observer then replaces or appends adapter
 * items, depending on the page number in the result, and toggles load-more. Tapping the chat icon
 * stores the tapped user in userInfoBean and requests a room. The room observer then opens the
 * invite screen with that stored user.
 */
package com.fm.toxo.ui.fragment

import com.fm.toxo.base.BaseVMFragment
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fm.toxo.R
import com.fm.toxo.adapter.FemaleRecommendAdapter
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.ui.activity.PersonalDetailsActivity
import com.fm.toxo.ui.activity.VideoChatActivity
import com.fm.toxo.utils.AdjustUtils
import com.fm.toxo.utils.DensityUtil
import com.fm.toxo.view.CHGridItemDecoration
import com.fm.toxo.viewmodel.FemaleRecommendViewModel
import com.fm.toxo.databinding.FragmentMaleOnlineBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FemaleRecommendFragment : BaseVMFragment<FragmentMaleOnlineBinding, FemaleRecommendViewModel>() {

    private lateinit var mAdapter: FemaleRecommendAdapter
    /**
     * Set by the chat-icon click before buildVideoChat is requested, and read later by the room
     * observer, so the observer relies on that order.
     */
    private lateinit var userInfoBean: UserInfoBean
    private val femaleRecommendViewModel by viewModels<FemaleRecommendViewModel>()

    /**
     * Current page, starting at 1; refresh resets it and load-more increments it before loadData
     * sends it with limit as the page size.
     */
    private var page = 1
    private var limit = 10

    override fun getViewModel() = femaleRecommendViewModel

    override fun initView() {
        super.initView()
        AdjustUtils.trackEvent("adv32w")
        mAdapter = FemaleRecommendAdapter().apply {
            // Item tap opens the user's details, passing the item's id as "clientId".
            setOnItemClickListener { adapter, view, position ->
                val intent = Intent(requireActivity(), PersonalDetailsActivity::class.java)
                intent.putExtra("clientId", mAdapter.getItem(position).id)
                startActivity(intent)
                AdjustUtils.trackEvent("h6wrfq")
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_start_video_chat -> {
                    AdjustUtils.trackEvent("bwjnyz")
                    // Kept in the field so the room observer can hand this user to the invite
                    // screen.
                    userInfoBean = mAdapter.getItem(position)
                    val buildBody = VideoChatBuildBody()
                    buildBody.uid = UserInfoManage.userInfoBean?.id
                    buildBody.targetUid = userInfoBean.id!!
                    femaleRecommendViewModel.buildVideoChat(buildBody)
                }
            }
        }
        viewBinding?.refreshLayout?.setOnRefreshListener {
            page = 1
            loadData()
            viewBinding?.refreshLayout?.finishRefresh(true)
        }
        viewBinding?.refreshLayout?.setOnLoadMoreListener {
            page++
            loadData()
            viewBinding?.refreshLayout?.finishLoadMore(true)
        }
        viewBinding?.let {
            it.recyclerView.adapter = mAdapter
            // The span count of 2 matches the decoration's column count, which spaces items 12dp
            // apart.
            it.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
            it.recyclerView.addItemDecoration(
                CHGridItemDecoration(
                    2,
                    DensityUtil.dip2px(context, 12f),
                    true
                )
            )
        }
    }

    override fun initObserve() {
        super.initObserve()
        femaleRecommendViewModel.femaleRecommendList.observe(this) { femaleListBean ->
            femaleListBean?.let {
                // The first page replaces the list, later pages are appended
                if (it.page == 1) {
                    it.list?.let { list ->
                        mAdapter.setList(list)
                    }
                } else {
                    it.list?.let { list ->
                        mAdapter.addData(list)
                    }
                }
                // Load-more stays on only while pages remain: with totalPage 3, page 2 enables it
                // and page 3 disables it; totalPage 0 means no results, so it is disabled too.
                if (it.totalPage!! <= it.page!! || it.totalPage == 0) {
                    viewBinding?.refreshLayout?.setEnableLoadMore(false)
                } else {
                    viewBinding?.refreshLayout?.setEnableLoadMore(true)
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        femaleRecommendViewModel.buildVideoChat.observe(this) {
            VideoChatActivity.startInviteesActivity(requireActivity(), it.roomId, userInfoBean)
        }
    }

    override fun loadData() {
        super.loadData()
        // Requests the current page; results arrive through femaleRecommendList rather than a
        // return value.
        femaleRecommendViewModel.getFemaleRecommendList(page, limit)
    }

}
