/*
 * Holds a login request: device and system identifiers, phone with SMS code, and Facebook or
 * Google ids.
 */
package com.fm.toxo.bean.body

/**
 * All fields are nullable with empty-string or zero defaults, so an instance can be built without
 * arguments.
 */
data class LoginBody(
    var androidId: String? = "",
    var areaCode: String? = "",
    var brand: String? = "",
    var deviceId: String? = "",
    var facebookId: String? = "",
    var googleId: String? = "",
    var imei: String? = "",
    var ip: String? = "",
    var mac: String? = "",
    var model: String? = "",
    var oaid: String? = "",
    var os: Int? = 0,
    var phone: String? = "",
    var randomKey: String? = "",
    var smsCode: String? = "",
    var systemVersion: String? = "",
    var type: Int? = 0,
    var version: String? = "",
    var deviceUuid: String? = ""
)
