/*
 * Shows an agency's summary and a paged list of coin entries for one selected day. initView
 * defaults the selected day to the previous date, and initListener lets the user pick another day.
 * Refresh, load-more and date changes all call getFemaleCoinsList. That method turns the shared
 * page and selectedTime into a request on MyAgencyViewModel. Two LiveData observers then write the
 * responses to the header views and the adapter.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fm.toxo.R
import com.fm.toxo.adapter.FemaleCoinsAdapter
import com.fm.toxo.bean.AgencyBean
import com.fm.toxo.bean.OptionsItemBean
import com.fm.toxo.databinding.ActivityMyAgencyAnchorBinding
import com.fm.toxo.utils.DateUtils
import com.fm.toxo.utils.PickerViewUtils
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.viewmodel.MyAgencyViewModel
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyAgencyAnchorActivity :
    BaseVMActivity<ActivityMyAgencyAnchorBinding, MyAgencyViewModel>() {

    private val myAgencyViewModel: MyAgencyViewModel by viewModels()

    override fun getViewModel(): MyAgencyViewModel
        = myAgencyViewModel

    /**
     * Date string from which every list request derives its start and end bounds.
     */
    private var selectedTime: String? = null

    /**
     * One-based page number: set back to 1 on refresh or date change and incremented on load-more.
     */
    private var page = 1
    private var limit = 20
    private var startTime: Long? = null
    private var endTime: Long? = null

    /**
     * Assigned only inside the myAgency observer, so bindingData must run only after that
     * assignment.
     */
    private lateinit var agencyBean: AgencyBean

    override fun initView() {
        super.initView()
        UltimateBarX.statusBar(this)
            .transparent()
            .apply()
        UltimateBarX.addStatusBarTopPadding(viewBinding?.llContent)

        viewBinding?.includeToolbar?.let {
            it.tvTitle.text = "My Agency"
            it.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.white))
            it.toolbar.navigationIcon =
                ContextCompat.getDrawable(activity, R.mipmap.icon_backtrack_white)
        }

        // 获取前一天的日期
        val previousDay = DateUtils.getDisposeDate(-1)
        selectedTime = previousDay
        viewBinding?.tvTime?.text = selectedTime
        initRecyclerView()
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.tvTime?.setDebounceClickListener {
            PickerViewUtils.show7DayBefore(activity) { bean: OptionsItemBean ->
                selectedTime = bean.date
                viewBinding?.tvTime?.text = selectedTime
                // Going back to page 1 makes the response replace the list instead of being
                // appended to entries from the old date.
                page = 1
                getFemaleCoinsList()
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        myAgencyViewModel.myAgency.observe(this) {
            agencyBean = it ?: return@observe
            bindingData()
        }

        myAgencyViewModel.femaleCoinsList.observe(this) {
            if (it != null) {
                when {
                    // The branch follows the page echoed in the response, not the activity's page
                    // field: page 1 replaces the adapter contents and any other page appends.
                    it.page == 1 -> {
                        it.list?.let { list -> mAdapter.setList(list) }
                    }

                    else -> {
                        it.list?.let { list -> mAdapter.addData(list) }
                    }
                }
                // Load-more stays enabled only while pages remain. With totalPage 3 it is enabled
                // at page 2 and disabled at page 3, and totalPage 0 disables it.
                if (it.totalPage!! > it.page!! && it.totalPage != 0) {
                    viewBinding?.refreshLayout?.setEnableLoadMore(true)
                } else {
                    viewBinding?.refreshLayout?.setEnableLoadMore(false)
                }
            }

            // Runs even when the response is null.
            mAdapter.notifyDataSetChanged()

        }
    }

    override fun loadData() {
        myAgencyViewModel.getMyAgency()
        getFemaleCoinsList()
    }


    @SuppressLint("SetTextI18n")
    private fun bindingData() {
        viewBinding?.let {
            it.tvOrgName.text = "Name：" + agencyBean.orgName + "（ID:${agencyBean.orgCode}）"
            it.tvMonthIncome.text = agencyBean.monthIncome.toString()
            it.tvWeeklyIncome.text = agencyBean.weeklyIncome.toString()
            it.tvWalletBalance.text = "${agencyBean.walletBalance} Diamonds"
        }
    }


    private lateinit var mAdapter: FemaleCoinsAdapter
    private fun initRecyclerView() {
        mAdapter = FemaleCoinsAdapter()
        // 刷新
        viewBinding?.refreshLayout?.setOnRefreshListener {
            // 下拉刷新
            page = 1
            // finishRefresh below runs right after the request is issued, not when its response
            // arrives.
            getFemaleCoinsList()
            // 刷新框架停止刷新
            viewBinding?.refreshLayout?.finishRefresh(true)
        }

        // 加载
        viewBinding?.refreshLayout?.setOnLoadMoreListener {
            // Incremented before the request so the call fetches the next page.
            page++
            getFemaleCoinsList()
            // 刷新框架停止刷新
            viewBinding?.refreshLayout?.finishLoadMore(true)
        }

        viewBinding?.recyclerView?.adapter = mAdapter
        viewBinding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    private fun getFemaleCoinsList() {
        // Bounds are recomputed from selectedTime on every call, so a newly picked date applies to
        // the next request.
        endTime = DateUtils.getEndTime(selectedTime)
        startTime = DateUtils.getStartTime(selectedTime)
        myAgencyViewModel.getFemaleCoinsList(page, limit, startTime, endTime)
    }


}
