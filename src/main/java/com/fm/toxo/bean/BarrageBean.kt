package com.fm.toxo.bean

/**
 * 弹幕映射
 */
data class BarrageBean(
    var url: String? = "",
    var content: String? = ""
)
