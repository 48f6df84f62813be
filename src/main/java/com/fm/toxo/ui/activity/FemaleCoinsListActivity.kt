/*
 * Shows a paged "Weekly Payment" coin list with pull-to-refresh and load-more. Both gestures
 * change `page` and call `loadData`, which passes `page`, `limit` and the optional time range to
 * the view model. The observer then replaces the rows when the result is page 1 and appends them
 * otherwise. It also turns load-more on or off from the result's total page count. The observer
 * decides by the page number in the result, not by this activity's field.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fm.toxo.adapter.FemaleCoinsAdapter
import com.fm.toxo.databinding.ActivityFemaleCoinsListBinding
import com.fm.toxo.viewmodel.FemaleCoinsListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FemaleCoinsListActivity : BaseVMActivity<ActivityFemaleCoinsListBinding, FemaleCoinsListViewModel>() {

    /**
     * This is the 1-based page asked for next; refresh resets it to 1 and each load-more adds 1.
     */
    private var page: Int = 1
    private var limit: Int = 20

    /**
     * Nothing here sets `startTime` or `endTime`, so requests always pass null for both.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null

    private val femaleCoinsListViewModel by viewModels<FemaleCoinsListViewModel>()

    private lateinit var mAdapter: FemaleCoinsAdapter

    override fun getViewModel(): FemaleCoinsListViewModel {
        return femaleCoinsListViewModel
    }

    override fun initView() {
        super.initView()
        mAdapter = FemaleCoinsAdapter()
        viewBinding?.refreshLayout?.run {
            setOnRefreshListener {
                page = 1
                loadData()
                // The spinner is closed as soon as the request is issued, not when the data
                // arrives.
                viewBinding?.refreshLayout?.finishRefresh(true)
            }
            setOnLoadMoreListener {
                page += 1
                loadData()
                viewBinding?.refreshLayout?.finishLoadMore(true)
            }
        }

        viewBinding?.run {
            includeToolbar.tvTitle.text = "Weekly Payment"
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun initObserve() {
        super.initObserve()
        femaleCoinsListViewModel.femaleCoinsList.observe(this) { bean ->
            bean?.run {
                // page and totalPage here are the bean's paging values
                if (page == 1) {
                    list?.let { mAdapter.setList(it) }
                } else {
                    list?.let { mAdapter.addData(it) }
                }
                // For example, totalPage 3 with page 2 enables load-more, while page 3 disables
                // it. Either value being null throws here.
                if (totalPage!! > page!! && totalPage != 0) {
                    viewBinding?.refreshLayout?.setEnableLoadMore(true)
                } else {
                    viewBinding?.refreshLayout?.setEnableLoadMore(false)
                }
            }
            // This runs even when the emitted bean is null.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        femaleCoinsListViewModel.getFemaleCoinsList(page, limit, startTime, endTime)
    }

}
