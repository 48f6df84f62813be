/*
 * Lists coin recharge options with one highlighted choice, held in each bean's isSelect flag.
 * setSelect and cleanSelect change the flags and rebind every row, convert picks the background
 * from the flag, and getSelect reads it back.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.RechargeCoinsBean

class RechargeAdapter : BaseQuickAdapter<RechargeCoinsBean, BaseViewHolder>(R.layout.item_recharge) {


    override fun convert(holder: BaseViewHolder, item: RechargeCoinsBean) {
        holder.setText(R.id.tv_cost, "RS ${item.cost}")
            .setText(R.id.tv_coin_count, "${item.coinCount}")

        if (item.isSelect == true) {
            holder.setBackgroundResource(R.id.ll_content, R.drawable.bg_recharge_item)
        } else {
            holder.setBackgroundResource(R.id.ll_content, R.drawable.bg_recharge_top10)
        }
    }

    fun setSelect(rechargeCoinsBean: RechargeCoinsBean) {
        // Ids are matched exactly and case-sensitively; if two beans share the chosen id, both are
        // flagged and getSelect returns the first of them.
        data.forEach { bean ->
            bean.isSelect = bean.id.equals(rechargeCoinsBean.id, false)
        }
        notifyDataSetChanged()
    }

    fun cleanSelect() {
        data.forEach { bean ->
            bean.isSelect = false
        }
        notifyDataSetChanged()
    }

    fun getSelect(): RechargeCoinsBean? {
        return data.find { it.isSelect == true }
    }

}
