/*
 * Holds four nullable fields that default to empty strings and a zero total, so any of them may be
 * omitted.
 */
package com.fm.toxo.bean.body

data class GiftGivingBody(
    var giftId: String? = "",
    var targetUid: String? = "",
    var total : Int? = 0,
    var uid: String? = ""
)
