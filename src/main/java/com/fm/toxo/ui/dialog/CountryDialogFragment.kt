/*
 * Shows a country list and passes Gravity.BOTTOM to the base class. initView builds a
 * CountryAdapter and attaches it to a vertical RecyclerView. When a row is tapped, that row's
 * CountryBean goes to the registered callback and the dialog closes.
 */
package com.fm.toxo.ui.dialog

import android.view.Gravity
import com.fm.toxo.ui.dialog.base.BaseVBDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fm.toxo.adapter.CountryAdapter
import com.fm.toxo.bean.CountryBean
import com.fm.toxo.databinding.DialogCountryBinding

class CountryDialogFragment : BaseVBDialogFragment<DialogCountryBinding>(Gravity.BOTTOM) {

    companion object {
        fun newInstance(): CountryDialogFragment {
            return CountryDialogFragment()
        }
    }

    private var onItemClickListener: ((CountryBean) -> Unit)? = null
    private lateinit var mAdapter: CountryAdapter

    override fun initView() {
        super.initView()
        mAdapter = CountryAdapter().apply {
            // The lambda reads onItemClickListener when the row is tapped, so a listener set after
            // initView still receives the item. The callback runs before dismiss, so it gets the
            // chosen CountryBean before the dialog closes.
            setOnItemClickListener { adapter, view, position ->
                onItemClickListener?.invoke(mAdapter.getItem(position))
                dismiss()
            }
        }
        viewBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(activity)
        }
        mAdapter.notifyDataSetChanged()
    }


    fun setOnItemClickListeners(onItemClickListener: (CountryBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
