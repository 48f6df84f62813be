/*
 * Binds each UserInfoBean into an item_famale_recommend row with nickname, status text and colour
 * from CommonUtils, a VIP icon and an avatar, and wires the video chat button as a debounced child
 * click.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.utils.CommonUtils
import com.fm.toxo.utils.GlideUtils

class FemaleRecommendAdapter : DebounceBaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_famale_recommend),LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
        holder.setText(R.id.tv_nickname,item.nickname)
            .setText(R.id.tv_rt_status, CommonUtils.getRtStatus(item.rtStatus))
            .setVisible(R.id.iv_home_vip,item.isVip?.equals(1)?:false)
            .setTextColorRes(R.id.tv_rt_status,CommonUtils.getRtStatusColor(item.rtStatus))

        GlideUtils.loadImage(context,item.avatar,holder.getView(R.id.iv_avatar))

        // Registers the button id and then attaches listeners to this holder, so taps on it reach
        // setOnItemChildClick in the base adapter.
        addChildClickViewIds(R.id.iv_start_video_chat)
        bindViewClickListener(holder,holder.itemViewType)
    }

}
