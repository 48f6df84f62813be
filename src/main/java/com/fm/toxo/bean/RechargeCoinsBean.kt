/*
 * Describes a coin pack with count, cost, ids and a mutable isSelect flag that defaults to false.
 */
package com.fm.toxo.bean

data class RechargeCoinsBean(
    var coinCount:Int? = 0,
    var cost:Double? = 0.0,
    var id:String? = "",
    var productId:String? = "",
    var isSelect:Boolean? = false,
)
