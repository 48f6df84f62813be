/*
 * Shows each recommended user as a circular avatar and makes that avatar report child clicks.
 */
package com.fm.toxo.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.RecommendBean
import com.fm.toxo.utils.GlideUtils

class RecommendAdapter : DebounceBaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_recommend) {

    override fun convert(holder: BaseViewHolder, item: RecommendBean) {
        // The icon_avatar_man mipmap is passed for every item, whatever its avatar value.
        GlideUtils.loadCircle(
            context,
            item.avatar,
            holder.getView<ImageView>(R.id.iv_recommend_image),
            R.mipmap.icon_avatar_man
        )
        addChildClickViewIds(R.id.iv_recommend_image)
        bindViewClickListener(holder, holder.itemViewType)
    }

}
