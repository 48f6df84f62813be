/*
 * Wraps one non-null business id, which, unlike the login fields, has no default.
 */
package com.fm.toxo.bean.body

data class PayBody(
    var businessId: String
)
