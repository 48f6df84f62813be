/*
 * Plain class, not a data class, so it has no generated equals or copy; code defaults to -1.
 */
package com.fm.toxo.bean

class FailedBean(
    val code: Int? = -1,
    val message: String? = "失败"
)
