/*
 * Holds two nullable strings, giftId and type, both defaulting to empty, so no argument is
 * required.
 */
package com.fm.toxo.bean.body

data class CheckConsumptionBody(
    var giftId: String? = "",
    var type: String? = ""
)
