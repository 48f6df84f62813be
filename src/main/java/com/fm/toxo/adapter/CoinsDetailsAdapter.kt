/*
 * Binds each CoinsDetailsBean into an item_coins_details row with its business message, formatted
 * accounting time and signed total; LoadMoreModule enables paging.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.CoinsDetailsBean
import com.fm.toxo.utils.DateUtils

class CoinsDetailsAdapter : DebounceBaseQuickAdapter<CoinsDetailsBean, BaseViewHolder>(R.layout.item_coins_details),LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: CoinsDetailsBean) {

        // Only type 1 gets a plus sign and every other type gets a minus, so a total of 30 with
        // type 2 shows "-30".
        val total = ((if(item.type==1)"+" else "-")+item.total)
        holder.setText(R.id.tv_business,item.businessTypeMsg)
            .setText(R.id.tv_accounting_time,DateUtils.getTime(item.accountingTime!!,DateUtils.YYYY_MM_DD_HH_MM))
            .setText(R.id.tv_total,total)
    }

}
