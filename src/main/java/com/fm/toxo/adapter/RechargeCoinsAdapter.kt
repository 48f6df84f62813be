/*
 * Shows a coin recharge option as a dollar cost and a coin count, and reports taps on either view
 * as child clicks.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.RechargeCoinsBean

class RechargeCoinsAdapter : DebounceBaseQuickAdapter<RechargeCoinsBean, BaseViewHolder>(R.layout.item_recharge_coins) {

    override fun convert(holder: BaseViewHolder, item: RechargeCoinsBean) {
        holder
            .setText(R.id.tv_cost, "\$ ${item.cost}")
            .setText(R.id.tv_coin_count, "${item.coinCount}")
        // Both views are registered on every bind, so a tap on either one reports a child click
        // for that row.
        addChildClickViewIds(R.id.tv_cost)
        addChildClickViewIds(R.id.tv_coin_count)
        bindViewClickListener(holder, holder.itemViewType)
    }

}
