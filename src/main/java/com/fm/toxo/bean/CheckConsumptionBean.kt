/*
 * Mutable data class whose defaults leave isCanConsume false and the strings empty until set.
 */
package com.fm.toxo.bean

data class CheckConsumptionBean(
    var giftId: String? = "",
    var isCanConsume: Boolean? = false,
    var type: String? = ""
)
