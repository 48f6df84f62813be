/*
 * Binds each AnchorBean into an item_anchor_income row with its code, nickname, income and
 * circular avatar; LoadMoreModule enables paging.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.AnchorBean
import com.fm.toxo.utils.GlideUtils

class AnchorIncomeAdapter : DebounceBaseQuickAdapter<AnchorBean, BaseViewHolder>(R.layout.item_anchor_income),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AnchorBean) {
        holder.setText(R.id.tv_id,item.code)
            .setText(R.id.tv_income,"+"+item.totalIncome+"Diamonds ")
            .setText(R.id.tv_nickname,item.nickname)
        GlideUtils.loadCircle(context,item.avatar,holder.getView(R.id.iv_avatar),
            R.mipmap.icon_avatar_man)
    }
}
