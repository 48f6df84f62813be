/*
 * Shows a paged list of members for the organization id passed in the launching intent.
 * Pull-to-refresh resets page to 1 and load-more increments it, and both then call loadData, which
 * asks the view model for that page. The observer replaces the adapter rows for page 1 or appends
 * them for later pages, then enables load-more only while pages remain.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fm.toxo.adapter.AnchorAdapter
import com.fm.toxo.databinding.ActivityAnchorListBinding
import com.fm.toxo.viewmodel.AnchorListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AnchorListActivity : BaseVMActivity<ActivityAnchorListBinding, AnchorListViewModel>() {
    private var orgId: String? = null
    private var page = 1
    private var limit = 20
    private val anchorListViewModel by viewModels<AnchorListViewModel>()
    override fun getViewModel(): AnchorListViewModel {
        return anchorListViewModel
    }
    override fun initView() {
        super.initView()
        // loadData dereferences orgId with !!, so starting this screen without the extra throws.
        orgId = intent.getStringExtra("orgId")
        mAdapter = AnchorAdapter()
        viewBinding?.refreshLayout?.setOnRefreshListener {
            page = 1
            loadData()
            // The indicator is closed as soon as loadData returns, not when the observer receives
            // data.
            viewBinding?.refreshLayout?.finishRefresh(true)
        }
        viewBinding?.refreshLayout?.setOnLoadMoreListener {
            page++
            loadData()
            viewBinding?.refreshLayout?.finishLoadMore(true)
        }
        viewBinding?.run {
            includeToolbar.tvTitle.text = "Members"
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(getActivity())
        }
    }

    /**
     * Assigned in initView; reading it earlier throws.
     */
    private lateinit var mAdapter: AnchorAdapter

    override fun initObserve() {
        super.initObserve()
        anchorListViewModel.anchorList.observe(this) { bean ->
            bean?.let {
                if (it.page == 1) {
                    it.list?.let { list -> mAdapter.setList(list) }
                } else {
                    it.list?.let { list -> mAdapter.addData(list) }
                }
                // With totalPage 3, page 2 enables load-more and page 3 disables it; a null
                // totalPage or page throws.
                if (it.totalPage!! > it.page!! && it.totalPage != 0){
                    viewBinding?.refreshLayout?.setEnableLoadMore(true)
                }else{
                    viewBinding?.refreshLayout?.setEnableLoadMore(false)
                }

            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        anchorListViewModel.getAnchorList(orgId!!, page, limit)

    }


}
