/*
 * Shows a list of countries that the view model loads and lets the user pick one. `loadData` asks
 * the view model for the list, and the observer puts each emitted list into the adapter. Tapping a
 * row closes the screen and posts that row's `CountryBean` on the "country" event bus channel. The
 * observer uses the lateinit adapter, so `initView` must run before the first list arrives.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fm.toxo.adapter.CountryAdapter
import com.fm.toxo.bean.CountryBean
import com.fm.toxo.databinding.ActivityCountryListBinding
import com.fm.toxo.viewmodel.CountryListViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CountryListActivity : BaseVMActivity<ActivityCountryListBinding, CountryListViewModel>() {

    private val countryListViewModel by viewModels<CountryListViewModel>()

    private lateinit var mAdapter: CountryAdapter

    override fun getViewModel(): CountryListViewModel {
        return countryListViewModel
    }

    override fun initView() {
        super.initView()
        viewBinding?.includeToolbar?.tvTitle?.text = "Country"
        initRecyclerView()
    }

    override fun initObserve() {
        super.initObserve()
        countryListViewModel.countryList.observe(this) { list ->
            mAdapter.setList(list)
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun initRecyclerView() {
        mAdapter = CountryAdapter()
        // `finish()` only schedules the close, so the rest of the lambda still runs and the item
        // still gets posted.
        mAdapter.setOnItemClickListener { _, _, position ->
            finish()
            val item = mAdapter.getItem(position)
            // Any observer subscribed to the "country" key with type `CountryBean` receives the
            // picked item.
            LiveEventBus.get("country", CountryBean::class.java).post(item)
        }
        viewBinding?.recyclerView?.adapter = mAdapter
        viewBinding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    override fun loadData() {
        countryListViewModel.getCountryList()
    }

}
