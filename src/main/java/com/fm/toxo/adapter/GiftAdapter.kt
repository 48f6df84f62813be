/*
 * Shows gifts with name, coin count and image, and tracks selection through each GiftBean's
 * isSelect flag; it extends BaseQuickAdapter directly, so its clicks are not debounced.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.GiftBean
import com.fm.toxo.utils.GlideUtils

class GiftAdapter : BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_gift) {

    override fun convert(holder: BaseViewHolder, item: GiftBean) {
        holder.setText(R.id.tv_gift_name,item.giftName)
            .setText(R.id.tv_coin_count,item.coinCount.toString())

        GlideUtils.loadImage(context,item.giftImg,holder.getView(R.id.iv_gift_img))
        // A selected gift gets bg_gift_item, and a false or null isSelect gets bg_gift_item_un.
        if(item.isSelect==true)
            holder.setBackgroundResource(R.id.ll_content,R.drawable.bg_gift_item)
        else
            holder.setBackgroundResource(R.id.ll_content,R.drawable.bg_gift_item_un)
    }

    /**
     * Sets isSelect on every gift whose id equals the given one and redraws only those rows; other
     * gifts keep their current flag.
     */
    fun setSelect(giftBean: GiftBean){
        for ((index,gift) in data.withIndex()){
            if(gift.id.equals(giftBean.id)){
                gift.isSelect=true
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Clears isSelect only on gifts whose id matches, redrawing each matched row.
     */
    fun cleanSelect(giftBean: GiftBean){
        for ((index,gift) in data.withIndex()){
            if(gift.id.equals(giftBean.id)){
                gift.isSelect=false
                notifyItemChanged(index)
            }
        }
    }
    /**
     * Clears every gift and redraws the whole list at once with notifyDataSetChanged.
     */
    fun cleanSelect(){
        for (gift in data){
                gift.isSelect=false
        }
        notifyDataSetChanged()
    }
    /**
     * Returns the first selected gift in list order, or null when none is selected or the list is
     * empty.
     */
    fun getSelect(): GiftBean? {
        for (gift in data){
            if(gift.isSelect==true)
                return gift
        }
        return null
    }
}
