/*
 * Shows a vertical RecyclerView backed by DemoListAdapter, which is given four fixed strings, and
 * asks DemoListViewModel for a value in initData. Each emission writes a fixed literal into
 * tvUsername rather than the emitted string.
 */
package com.fm.toxo.demo

import com.fm.toxo.base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fm.toxo.databinding.FragmentDemoListBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DemoListFragment : BaseFragment<FragmentDemoListBinding>() {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: DemoListAdapter

    private val demoListViewModel: DemoListViewModel by viewModels()

    override fun initObserve() {
        super.initObserve()
        // The fragment itself is the lifecycle owner, so updates arrive only while it is at least
        // started.
        demoListViewModel.demoLiveData.observe(this) {
            viewBinding?.run {
                tvUsername.text = "text12329999999ppppppp"
            }
        }
    }

    override fun initView() {
        super.initView()
        mAdapter = DemoListAdapter()
        viewBinding?.run {
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(activity)
        }
        mAdapter.run {
            addData("1")
            addData("2")
            addData("3")
            addData("4")
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            adapter.getItem(position)
        }
    }

    override fun initData() {
        super.initData()
        demoListViewModel.getUser()
    }
}
