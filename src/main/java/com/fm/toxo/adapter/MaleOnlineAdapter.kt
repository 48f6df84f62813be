/*
 * Binds each UserInfoBean into an item_male_online row with nickname, price, status text and
 * colour, avatar and country icon, and wires the video chat button as a debounced child click;
 * LoadMoreModule enables paging.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.utils.CommonUtils
import com.fm.toxo.utils.GlideUtils

class MaleOnlineAdapter : DebounceBaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_male_online),LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
        holder.setText(R.id.tv_nickname,item.nickname)
            .setText(R.id.tv_price,item.price.toString())
            .setText(R.id.tv_rt_status, CommonUtils.getRtStatus(item.rtStatus))
            .setTextColorRes(R.id.tv_rt_status,CommonUtils.getRtStatusColor(item.rtStatus))

        GlideUtils.loadImage(context,item.avatar,holder.getView(R.id.iv_avatar))
        GlideUtils.loadImage(context,item.countryIcon,holder.getView(R.id.iv_country))
        // The id is registered on every bind before bindViewClickListener attaches listeners to
        // this holder, so the button's taps pass through the base adapter's debounce gate.
        addChildClickViewIds(R.id.iv_start_video_chat)
        bindViewClickListener(holder,holder.itemViewType)
    }
}
