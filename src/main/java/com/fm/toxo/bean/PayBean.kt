/*
 * Pairs a url string with an order id, both defaulting to empty.
 */
package com.fm.toxo.bean

data class PayBean(
    var url:String? = "",
    var orderId:String? = ""
)
