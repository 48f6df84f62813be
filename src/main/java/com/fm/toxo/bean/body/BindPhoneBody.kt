/*
 * Holds four required, non-null, mutable strings; none has a default, so each must be passed when
 * constructing.
 */
package com.fm.toxo.bean.body

data class BindPhoneBody(
    var uid: String,
    var phone: String,
    var areaCode: String,
    var smsCode: String
)
