/*
 * The type argument must be passed but may be null; giftId, total and isCanConsume default to
 * empty, zero and false.
 */
package com.fm.toxo.bean.body

data class CheckBeforeBody(
    var type: String?,
    var giftId: String? = "",
    var total : Int? = 0,
    var isCanConsume : Boolean? = false
)
