/*
 * Shows a paged two-column grid of online users, opening a profile when an item is tapped and
 * creating a video chat room when the call button is tapped. Refresh resets page to 1 and
 * load-more increments it, then both call loadData, which asks the view model for that page. The
 * list observer replaces the rows for page 1 and appends them for later pages, then enables
 * load-more only while pages remain. The call handler stores the chosen user, and the room-created
 * observer reads that user afterwards.
 */
package com.fm.toxo.ui.fragment

import com.fm.toxo.base.BaseVMFragment
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fm.toxo.R
import com.fm.toxo.adapter.MaleOnlineAdapter
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.databinding.FragmentMaleOnlineBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.ui.activity.PersonalDetailsActivity
import com.fm.toxo.ui.activity.VideoChatActivity
import com.fm.toxo.utils.AdjustUtils
import com.fm.toxo.utils.DensityUtil
import com.fm.toxo.view.CHGridItemDecoration
import com.fm.toxo.viewmodel.MaleOnlineViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MaleOnlineFragment :
    BaseVMFragment<FragmentMaleOnlineBinding, MaleOnlineViewModel>() {

    private val maleOnlineViewModel: MaleOnlineViewModel by viewModels()
    private lateinit var mAdapter: MaleOnlineAdapter

    /**
     * The 1-based page number sent to getMaleOnlineList; the refresh and load-more handlers change
     * it before calling loadData.
     */
    private var page: Int = 1
    private var limit: Int = 20

    private lateinit var userInfoBean: UserInfoBean

    override fun getViewModel(): MaleOnlineViewModel {
        return maleOnlineViewModel
    }

    override fun initView() {
        super.initView()

        AdjustUtils.trackEvent("56i21p")

        mAdapter = MaleOnlineAdapter()

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, PersonalDetailsActivity::class.java)
            intent.putExtra("clientId", mAdapter.getItem(position).id)
            startActivity(intent)

            AdjustUtils.trackEvent("5ajffw")

        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_start_video_chat) {
                AdjustUtils.trackEvent("bwjnyz")

                // Kept in a field because the room-created observer needs the target user when the
                // result arrives; a later tap overwrites it.
                userInfoBean = mAdapter.getItem(position)

                // 创建视频聊天房间
                val body = VideoChatBuildBody()
                body.uid = UserInfoManage.userInfoBean?.id
                body.targetUid = userInfoBean.id!!
                maleOnlineViewModel.buildVideoChat(body)
            }
        }

        viewBinding?.refreshLayout?.setOnRefreshListener {
            page = 1

            loadData()

            // Refresh is marked finished as soon as the request is made, not when the data
            // arrives.
            viewBinding?.refreshLayout?.finishRefresh(true)
        }

        viewBinding?.refreshLayout?.setOnLoadMoreListener {
            page++

            loadData()

            viewBinding?.refreshLayout?.finishLoadMore(true)
        }

        viewBinding?.recyclerView?.adapter = mAdapter
        viewBinding?.recyclerView?.layoutManager = GridLayoutManager(activity, 2)
        viewBinding?.recyclerView?.addItemDecoration(
            CHGridItemDecoration(
                2,
                DensityUtil.dip2px(context, 12f), true
            )
        )
    }

    override fun initObserve() {
        super.initObserve()

        maleOnlineViewModel.maleOnlineList.observe(this) {
            // Page 1 replaces the adapter contents, so a refresh drops old rows; any other page
            // appends. A null result changes nothing.
            if (it?.page == 1) {
                it.list?.let { list -> mAdapter.setList(list) }
            } else {
                if (it != null) {
                    it.list?.let { list -> mAdapter.addData(list) }
                }
            }

            if (it != null) {
                // Example: totalPage 3 and page 2 keeps load-more on; page 3 turns it off, as does
                // totalPage 0. A null totalPage or page throws here.
                if (it.totalPage!! > it.page!! &&
                    it.totalPage != 0
                ) {
                    viewBinding?.refreshLayout?.setEnableLoadMore(true)
                } else {
                    viewBinding?.refreshLayout?.setEnableLoadMore(false)
                }
            }

            mAdapter.notifyDataSetChanged()
        }

        // 创建视频聊天房间回调
        maleOnlineViewModel.buildVideoChat.observe(this) {
            // Reads userInfoBean set by the call-button handler; if no call was started from this
            // fragment, the lateinit field is unset and this access throws.
            VideoChatActivity.startInviteesActivity(activity, it.roomId, userInfoBean)
        }
    }

    override fun loadData() {
        super.loadData()

        maleOnlineViewModel.getMaleOnlineList(page, limit)
    }
}
