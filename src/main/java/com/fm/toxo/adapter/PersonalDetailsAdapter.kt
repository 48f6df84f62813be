/*
 * Binds each ImageBean to an item_personal_details row. Unlocked images hide the coin icon and
 * price and load through loadRoundImage; locked ones show the unlock price and load through
 * loadBlurRoundImage. On each bind, the image and delete views are both registered for child
 * clicks.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.ImageBean
import com.fm.toxo.utils.GlideUtils

class PersonalDetailsAdapter : DebounceBaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_personal_details) {


    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        // Only an explicit true counts as unlocked, so false or null takes the locked branch.
        if (item.isUnlock == true) {
            holder.setGone(R.id.iv_coins, true)
            holder.setGone(R.id.tv_common_unlock_price, true)
            GlideUtils.loadRoundImage(
                context,
                item.url,
                holder.getView(R.id.iv_image),
                8
            )
        } else {
            holder.setGone(R.id.iv_coins, false)
            holder.setGone(R.id.tv_common_unlock_price, false)
            holder.setText(
                R.id.tv_common_unlock_price,
                item.commonUnlockPrice
            )
            GlideUtils.loadBlurRoundImage(
                context,
                item.url,
                holder.getView(R.id.iv_image),
                8
            )
        }

        addChildClickViewIds(R.id.iv_image)
        addChildClickViewIds(R.id.iv_delete)
        bindViewClickListener(holder, holder.itemViewType)
    }
}
