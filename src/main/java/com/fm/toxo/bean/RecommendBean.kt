/*
 * Holds a recommended user's id, avatar, nickname, integer country and a string isVip value, all
 * non-null and without defaults.
 */
package com.fm.toxo.bean

data class RecommendBean(
    var id:String,
    var avatar:String,
    var isVip:String,
    var nickname:String,
    var country:Int,
)
