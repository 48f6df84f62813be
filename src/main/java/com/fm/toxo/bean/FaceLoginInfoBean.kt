/*
 * Plain mutable holder of eight nullable strings, all null until set, so every reader must handle
 * null.
 */
package com.fm.toxo.bean

/**
 * Facebook 登录返回的用户信息
 */
class FaceLoginInfoBean {
    var id: String? = null
    var name: String? = null
    var email: String? = null
    var gender: String? = null
    var picture: String? = null
    var data: String? = null
    var photo: String? = null
    var locale: String? = null
}
