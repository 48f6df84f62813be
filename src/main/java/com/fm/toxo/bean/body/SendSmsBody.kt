/*
 * Holds phone, area code, device and ticket fields, each nullable, defaulting to empty strings or
 * zero.
 */
package com.fm.toxo.bean.body

data class SendSmsBody(
    var phone:String?="",
    var areaCode:String?="",
    var os:Int?=0,
    var deviceUuid:String?="",
    var ticket:String?="",
    var randomStr:String?=""
)
