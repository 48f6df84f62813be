/*
 * Describes a VIP plan: cost, days, bonus, call discount, free message and album counts, an
 * integer status and timestamps kept as strings, all nullable with defaults.
 */
package com.fm.toxo.bean

data class RechargeVipBean(
    var bonus:Int? = 0,
    var callDiscount:Int? = 0,
    var cost:Double? = 0.0,
    var createdAt:String? = "",
    var days:Int? = 0,
    var deletedAt:String? = "",
    var freeMessageCount:Int? = 0,
    var freeUnlockAlbum:Int? = 0,
    var id:String? = "",
    var productId:String? = "",
    var status:Int? = 0,
    var updatedAt:String? = ""
)
