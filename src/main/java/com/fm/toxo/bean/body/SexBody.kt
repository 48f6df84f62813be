package com.fm.toxo.bean.body

/**
 * 性别
 *
 * @property sex 性别
 */
data class SexBody(
    var sex: Int
)
