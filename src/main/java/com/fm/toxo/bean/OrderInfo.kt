/*
 * A purchase record with order and product ids, purchase state, time, token, quantity and an
 * acknowledged flag.
 */
package com.fm.toxo.bean

data class OrderInfo(
    var acknowledged: Boolean?=false,
    var orderId: String? = "",
    var packageName: String? = "",
    var productId: String? = "",
    var purchaseState: Int? = 0,
    var purchaseTime: Long? = 0,
    var purchaseToken: String? = "",
    var quantity: Int? = 0
)
