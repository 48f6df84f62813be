package com.fm.toxo.bean

import java.io.Serializable

/**
 * A gift of the catalogue (getGiftList) and a gift to play (IMManage builds it from TX:GiftMsg).
 */
data class GiftBean(
    var coinCount: Int? = 0,
    var giftAe: String? = "",
    var giftImg: String? = "",
    var giftName: String? = "",
    var id: String? = "",
    var total: Int? = 0,
    var isSelect: Boolean? = false,
    var nickname: String? = "",
) : Serializable
