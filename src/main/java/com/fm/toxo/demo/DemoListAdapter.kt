/*
 * Shows a list of strings, writing each one into the tv_text view of a layout_demo_list row.
 */
package com.fm.toxo.demo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R

class DemoListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_demo_list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_text, item)
    }
}
