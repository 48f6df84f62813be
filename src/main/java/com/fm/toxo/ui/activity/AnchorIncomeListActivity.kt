/*
 * Shows a paged income list for the organisation passed in the "orgId" extra, in either day or
 * week mode. Pull-to-refresh, load-more, the time picker and the day/week radio group each set
 * page, billType and billTimeStr, then call loadData to ask the view model for one page. The
 * observer fills the adapter, replacing its rows on page 1 and appending on later pages, and turns
 * load-more on or off from the page counts in the response.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fm.toxo.R
import com.fm.toxo.adapter.AnchorIncomeAdapter
import com.fm.toxo.databinding.ActivityAnchorIncomeListBinding
import com.fm.toxo.utils.DateUtils
import com.fm.toxo.utils.PickerViewUtils
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.viewmodel.AnchorListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AnchorIncomeListActivity :
    BaseVMActivity<ActivityAnchorIncomeListBinding, AnchorListViewModel>() {


    private lateinit var mAdapter: AnchorIncomeAdapter
    private val anchorListViewModel: AnchorListViewModel by viewModels()
    private var orgId: String? = null
    /**
     * Page to request; reset to 1 on every refresh, mode switch or date pick.
     */
    private var page = 1
    private var limit = 20
    /**
     * 1 is day mode and 2 is week mode, set by the radio group; it also decides which date picker
     * tvTime opens.
     */
    private var billType = 1
    /**
     * Date value sent to the server; in week mode it holds only the first day of the week.
     */
    private var billTimeStr: String? = null

    override fun getViewModel(): AnchorListViewModel {
        return anchorListViewModel
    }

    override fun initView() {
        super.initView()

        // loadData dereferences this with !!, so the extra has to be supplied.
        orgId = intent.getStringExtra("orgId")

        mAdapter = AnchorIncomeAdapter()

        getViewBinding()?.refreshLayout?.setOnRefreshListener {
            // 刷新时，重置页码并加载数据
            page = 1
            loadData()
            // Called right after the request is sent, not when the result arrives.
            getViewBinding()?.refreshLayout?.finishRefresh(true)
        }

        getViewBinding()?.refreshLayout?.setOnLoadMoreListener {
            // 加载更多时，增加页码并加载数据
            page++
            loadData()
            getViewBinding()?.refreshLayout?.finishLoadMore(true)
        }

        getViewBinding()?.apply {
            includeToolbar.tvTitle.text = "Member Income"

            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(getActivity())
        }

        // Starts in day mode with the same default date that refreshDataDay uses.
        billTimeStr = DateUtils.getDisposeDate(-1)
        getViewBinding()?.tvTime?.text = billTimeStr
    }

    override fun initListener() {
        super.initListener()

        getViewBinding()?.tvTime?.setDebounceClickListener {
            if (billType == 1) {
                // dateBean.date becomes the query value and dateBean.content becomes the label.
                PickerViewUtils.show7DayBefore(getActivity()) { dateBean ->
                    billTimeStr = dateBean.date
                    getViewBinding()?.tvTime?.text = dateBean.content
                    refreshData()
                }
            } else {
                PickerViewUtils.show4WeekBefore(getActivity()) { dateBean ->
                    billTimeStr = dateBean.date
                    getViewBinding()?.tvTime?.text = dateBean.content
                    refreshData()
                }
            }
        }

        // Switching mode resets the date to that mode's default and reloads from page 1.
        getViewBinding()?.radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_day -> {
                    billType = 1
                    refreshDataDay()
                }

                R.id.rb_week -> {
                    billType = 2
                    refreshDataWeek()
                }
            }
        }

    }

    override fun initObserve() {
        super.initObserve()

        anchorListViewModel.anchorIncomeList.observe(this) {
            if (it != null) {
                val pageNo = it.page
                val list = it.list

                // Branches on the page number in the response, not on the local page field. A null
                // list leaves the adapter unchanged.
                if (pageNo == 1) {
                    if (list != null) {
                        mAdapter.setList(list)
                    }
                } else {
                    if (list != null) {
                        mAdapter.addData(list)
                    }
                }

                // Stop load more if no more data
                if (it.totalPage!! > it.page!! && it.totalPage != 0) {
                    // With totalPage 3, page 2 keeps load-more enabled, while page 3 disables it;
                    // totalPage 0 always disables it.
                    getViewBinding()?.refreshLayout?.setEnableLoadMore(true)
                } else {
                    getViewBinding()?.refreshLayout?.setEnableLoadMore(false)
                }
            }
            // Runs even when the response is null.
            mAdapter.notifyDataSetChanged()
        }

    }

    override fun loadData() {
        anchorListViewModel.getAnchorIncomeList(orgId!!, page, limit, billType, billTimeStr!!)
    }

    private fun refreshData() {
        page = 1
        loadData()
    }

    private fun refreshDataDay() {
        val dayStr = DateUtils.getDisposeDate(-1)
        billTimeStr = dayStr
        getViewBinding()?.tvTime?.text = dayStr
        page = 1
        loadData()
    }

    private fun refreshDataWeek() {
        val firstStr = DateUtils.getTime(DateUtils.getFirstDayOfWeek(-1), DateUtils.DATE_FORMAT_DATE)
        val lastStr = DateUtils.getTime(DateUtils.getLastDayOfWeek(-1), DateUtils.FORMAT_MM_DD)
        // For example, "firstStr～lastStr" is only the label, while billTimeStr keeps firstStr
        // alone.
        val weekStr = "${firstStr}～$lastStr"
        billTimeStr = firstStr
        getViewBinding()?.tvTime?.text = weekStr
        page = 1
        loadData()
    }
}
