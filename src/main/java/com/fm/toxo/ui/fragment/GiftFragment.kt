/*
 * Shows one page of a gift grid. newInstance packs the page index and the full gift list into the
 * arguments, and initView puts eight of those gifts into a four-column grid. A tap posts the
 * earlier GiftDialogFragment.giftBean on "before_gift" and the tapped gift on "selected_gift".
 * Each page observes both keys to clear the old highlight and mark the new one, and those
 * observers use mAdapter, which initView sets up.
 */
package com.fm.toxo.ui.fragment

import com.fm.toxo.base.BaseFragment
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.fm.toxo.adapter.GiftAdapter
import com.fm.toxo.bean.GiftBean
import com.fm.toxo.databinding.FragmentGiftBinding
import com.fm.toxo.ui.dialog.GiftDialogFragment
import com.fm.toxo.utils.DensityUtil
import com.fm.toxo.view.CHGridItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint

/**
 * 礼物
 * */
@AndroidEntryPoint
class GiftFragment : BaseFragment<FragmentGiftBinding>() {
    /**
     * Overwritten in initView; 1 remains only when the arguments lack "index".
     */
    private var index = 1
    private lateinit var giftList: ArrayList<GiftBean>
    private lateinit var mAdapter: GiftAdapter

    companion object {
        fun newInstance(index: Int, giftList: ArrayList<GiftBean>): GiftFragment {
            val fragment = GiftFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putSerializable("giftList", giftList)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        // The arguments must come from newInstance, or the !! throws.
        index = arguments!!.getInt("index", 1)
        giftList = arguments!!.getSerializable("giftList") as ArrayList<GiftBean>

        mAdapter = GiftAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->

            GiftDialogFragment.giftBean?.run {
                // Posted before "selected_gift" so observers can clear the old highlight before
                // the new one is set.
                LiveEventBus.get("before_gift", GiftBean::class.java).post(this)
            }

            LiveEventBus.get("selected_gift", GiftBean::class.java).post(mAdapter.getItem(position))
        }
        mAdapter.addData(getData())

        viewBinding?.run {
            recyclerView.adapter = mAdapter
            // The four columns match the span count given to the item decoration.
            recyclerView.layoutManager = GridLayoutManager(activity, 4)
            recyclerView.addItemDecoration(
                CHGridItemDecoration(
                    4,
                    DensityUtil.dip2px(context, 4f), false
                )
            )
        }

    }

    override fun initObserve() {
        super.initObserve()
        LiveEventBus.get("before_gift", GiftBean::class.java).observe(this) {
            mAdapter.cleanSelect(it)
        }

        LiveEventBus.get("selected_gift", GiftBean::class.java).observe(this) {
            mAdapter.setSelect(it)
        }

    }


    // Gifts shown on this page: eight per page, starting at index * 8
    private fun getData(): ArrayList<GiftBean> {
        // For example, index 2 takes positions 16 to 23; a list shorter than that gives a partial
        // or empty page.
        val startPosition = index * 8
        val endPosition = index * 8 + 8

        val subList = ArrayList<GiftBean>()
        giftList.forEachIndexed { position, giftBean ->
            if (position in startPosition..<endPosition) {
                subList.add(giftBean)
            }
        }
        return subList
    }


}
