/*
 * Holds the event tokens this app reports to the Adjust SDK for actions such as registration,
 * recharge, gifts, live sessions, calls and messages. Two helpers send an event either with or
 * without revenue.
 */
package com.fm.toxo.utils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

object AdjustUtils {
    // 注册成功
    const val REGISTER = "kdukg1"

    // 充值页面
    const val RECHARGE_PAGE = "snmiva"

    // 用户充值
    const val CLIENT_PAYMENT = "21fynj"

    // 送礼物
    const val SEND_GIFT = "ctztdi"

    const val MESSAGE_GIFT = "tpqibf"

    // 开启直播
    const val START_LIVE = "5wrwln"

    // 结束直播
    const val STOP_LIVE = "njd8jc"

    // 发起语音通话
    const val ONLINE_CALL = "bwjnyz"

    const val ONLINE = "56i21p"

    // 首页打开用户详情页面聊天
    const val ONLINE_AVATAR = "5ajffw"

    // 推荐页面发起语音通话
    const val RECOMMEND_CALL = "o717q7"

    // 推荐页面打开用户详情页面聊天
    const val RECOMMEND_AVATAR = "h6wrfq"

    const val VIDEO_CHAT_GIFT = "ksdig5"

    // 用户拒绝接听视频
    const val CALL_INVITATION_REJECTED = "8kqupk"

    // 发消息女用户
    const val SHE = "9jgy82"

    // 发消息男用户
    const val MAN = "4qty32"

    // 点开视频推荐页面
    const val RECOMMEND = "adv32w"

    /**
     * Accepts any token string and sends it with no revenue attached.
     */
    fun trackEvent(eventId: String) {
        val event = AdjustEvent(eventId)
        Adjust.trackEvent(event)
    }

    /**
     * Attaches the amount as revenue in USD before tracking, so callers must pass a price already
     * in US dollars.
     */
    fun trackEvent(eventId: String, price: Double) {
        val event = AdjustEvent(eventId)
        event.setRevenue(price, "USD")
        Adjust.trackEvent(event)
    }
}
