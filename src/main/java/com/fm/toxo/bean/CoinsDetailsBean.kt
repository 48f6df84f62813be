/*
 * Mutable record of one coins entry; every field is nullable but defaulted, so fields left unset
 * hold zero or an empty string rather than null.
 */
package com.fm.toxo.bean

data class CoinsDetailsBean(
    var accountingTime: Long? = 0,
    var businessId: String? = "",
    var businessType: Int? = 0,
    var businessTypeMsg: String? = "",
    var discountTotal: Int? = 0,
    var id: String? = "",
    var originalTotal: Int? = 0,
    var remark: String? = "",
    var total: Int? = 0,
    var type: Int? = 0,
    var uid: String? = ""
)
