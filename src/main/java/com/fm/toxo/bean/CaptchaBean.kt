/*
 * Mutable captcha result fields; every one has a default, so a no-argument constructor exists.
 */
package com.fm.toxo.bean

data class CaptchaBean(
    var appid: String? = "",
    var randstr: String? = "",
    var ret: Int?= 0,
    var ticket: String? = "",
    var errorCode: Int? = -1,
    var errorMessage: String? = "",
)
