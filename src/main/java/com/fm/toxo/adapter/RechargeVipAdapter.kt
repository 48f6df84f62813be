/*
 * Fills a VIP plan row with its day count, price, bonus, call discount and album and message
 * allowances; only the price view reports child clicks.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.RechargeVipBean

class RechargeVipAdapter : DebounceBaseQuickAdapter<RechargeVipBean, BaseViewHolder>(R.layout.item_recharge_vip) {

    override fun convert(holder: BaseViewHolder, item: RechargeVipBean) {
        // An allowance of -1 is shown as "free"; any other value is printed with its unit, so 3
        // becomes "3pic" or "3/day".
        holder
            .setText(R.id.tv_days, "${item.days}Day")
            .setText(R.id.tv_cost, "\$ ${item.cost}")
            .setText(R.id.tv_bonus, "${item.bonus}")
            .setText(R.id.tv_call_discount, "x${item.callDiscount}%")
            .setText(R.id.tv_free_unlock_album, if (item.freeUnlockAlbum == -1) "free" else "${item.freeUnlockAlbum}pic")
            .setText(R.id.tv_free_message_count, if (item.freeMessageCount == -1) "free" else "${item.freeMessageCount}/day")

        addChildClickViewIds(R.id.tv_cost)
        bindViewClickListener(holder, holder.itemViewType)
    }

}
