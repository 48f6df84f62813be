/*
 * A login result: three token strings and the user's info, which defaults to an empty
 * UserInfoBean.
 */
package com.fm.toxo.bean

data class LoginBean(
    var jigouToken:String?="",
    var rongyunToken:String?="",
    var token:String?="",
    var user:UserInfoBean?= UserInfoBean()
)
