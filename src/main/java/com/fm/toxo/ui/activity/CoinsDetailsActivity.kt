/*
 * Shows a paged list of coin detail records with pull-to-refresh and load-more. Refresh resets the
 * page counter to 1 and load-more increments it; both then call loadData, which asks the view
 * model for that page with a fixed size of 20. The observed result either replaces the adapter
 * contents when its page is 1 or appends to them otherwise. Load-more is then enabled only while
 * totalPage exceeds the returned page.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fm.toxo.adapter.CoinsDetailsAdapter
import com.fm.toxo.databinding.ActivityCoinsDetailsBinding
import com.fm.toxo.viewmodel.CoinsDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CoinsDetailsActivity: BaseVMActivity<ActivityCoinsDetailsBinding, CoinsDetailsViewModel>() {

    private lateinit var mAdapter: CoinsDetailsAdapter
    private var page = 1
    private var limit = 20
    private val coinsDetailsViewModel:CoinsDetailsViewModel by viewModels()

    override fun getViewModel(): CoinsDetailsViewModel {
        return coinsDetailsViewModel
    }

    override fun initView() {
        super.initView()

        mAdapter = CoinsDetailsAdapter()

        getViewBinding()?.refreshLayout?.setOnRefreshListener {
            page = 1
            loadData()
            // This runs right after loadData returns, not in response to the observed result, so
            // the refresh indicator ends regardless of whether data has arrived.
            getViewBinding()?.refreshLayout?.finishRefresh(true)
        }

        getViewBinding()?.refreshLayout?.setOnLoadMoreListener {
            page++
            loadData()
            getViewBinding()?.refreshLayout?.finishLoadMore(true)
        }

        getViewBinding()?.let {
            it.includeToolbar.tvTitle.text = "Coins Details"
            it.recyclerView.adapter = mAdapter
            it.recyclerView.layoutManager = LinearLayoutManager(getActivity())
        }
    }

    override fun initObserve() {
        super.initObserve()

        coinsDetailsViewModel.coinsDetails.observe(this){
            if (it != null) {
                val list = it.list
                // This uses the page carried in the response, not the local counter, so any
                // response with page 1 replaces all existing rows.
                if (it.page == 1){
                    if (list != null){
                        mAdapter.setList(list)
                    }
                }else{
                    if (list != null) {
                        mAdapter.addData(list)
                    }
                }

                // Load more stays enabled only while further pages remain
                if (it.totalPage!! > it.page!! && it.totalPage != 0){
                    getViewBinding()?.refreshLayout?.setEnableLoadMore(true)
                }else{
                    getViewBinding()?.refreshLayout?.setEnableLoadMore(false)
                }
            }
            // The full redraw also runs when the observed value is null.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        coinsDetailsViewModel.getCoinsDetails(page,limit)
    }
}
