/*
 * Binds each CoinsDetailsBean into an item_female_coins row in the same way as
 * CoinsDetailsAdapter, using a different layout; LoadMoreModule enables paging.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.CoinsDetailsBean
import com.fm.toxo.utils.DateUtils

class FemaleCoinsAdapter : DebounceBaseQuickAdapter<CoinsDetailsBean, BaseViewHolder>(R.layout.item_female_coins),LoadMoreModule{


    override fun convert(holder: BaseViewHolder, item: CoinsDetailsBean) {
        // Type 1 is shown with "+" and any other type with "-", so a total of 12 with type 0
        // becomes "-12".
        val total = ((if(item.type==1)"+" else "-")+item.total)
        holder.setText(R.id.tv_business,item.businessTypeMsg)
            .setText(R.id.tv_accounting_time,DateUtils.getTime(item.accountingTime!!,DateUtils.YYYY_MM_DD_HH_MM))
            .setText(R.id.tv_total,total)
    }
}
