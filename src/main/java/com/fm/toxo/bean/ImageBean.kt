/*
 * Holds one image entry with a type code from the constants below, an unlock flag and a price.
 */
package com.fm.toxo.bean

import java.io.Serializable

/**
 * The default type of 0 equals TYPE_URL.
 */
data class ImageBean(var type:Int?=0,var id:String?="",var uid:String?="",var url:String? = "",var isUnlock:Boolean? = false,var commonUnlockPrice: String? = "")
    : Serializable {
    companion object {
        var TYPE_URL = 0 //图片地址
        var TYPE_PATH = 1//本地地址
        var TYPE_ADD = 2//添加
        var TYPE_ALBUM = 3//相册空
        var TYPE_AVATAR = 4//头像
    }
}
