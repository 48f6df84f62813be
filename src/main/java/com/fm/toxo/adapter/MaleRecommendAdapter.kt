/*
 * Binds each UserInfoBean into an item_male_recommend row like MaleOnlineAdapter, adding a VIP
 * price, with the video chat button wired as a debounced child click; LoadMoreModule enables
 * paging.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.utils.CommonUtils
import com.fm.toxo.utils.GlideUtils

class MaleRecommendAdapter : DebounceBaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_male_recommend),LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
        holder.setText(R.id.tv_nickname,item.nickname)
            .setText(R.id.tv_price,item.price.toString())
            .setText(R.id.tv_vip_price,"vip"+item.vipPrice)
            .setText(R.id.tv_rt_status, CommonUtils.getRtStatus(item.rtStatus))
            .setTextColorRes(R.id.tv_rt_status,CommonUtils.getRtStatusColor(item.rtStatus))

        GlideUtils.loadImage(context,item.avatar,holder.getView(R.id.iv_avatar))
        GlideUtils.loadImage(context,item.countryIcon,holder.getView(R.id.iv_country))
        // Registering the id and then binding listeners on each convert routes button taps to
        // setOnItemChildClick, where CommonUtils.isDebounceClick decides whether they pass.
        addChildClickViewIds(R.id.iv_start_video_chat)
        bindViewClickListener(holder,holder.itemViewType)
    }

}
