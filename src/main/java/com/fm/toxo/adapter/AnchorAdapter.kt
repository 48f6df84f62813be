/*
 * Binds each AnchorBean into an item_anchor row, showing its code and nickname as text and loading
 * its avatar through GlideUtils.loadCircle; LoadMoreModule lets the list page in further anchors.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.AnchorBean
import com.fm.toxo.utils.GlideUtils

class AnchorAdapter : DebounceBaseQuickAdapter<AnchorBean, BaseViewHolder>(R.layout.item_anchor), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AnchorBean) {
        holder.setText(R.id.tv_id,item.code)
            .setText(R.id.tv_nickname,item.nickname)
        GlideUtils.loadCircle(context,item.avatar,holder.getView(R.id.iv_avatar),
            R.mipmap.icon_avatar_man)
    }
}
