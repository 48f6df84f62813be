/*
 * Pairs a roomId with an Int type, which default to an empty string and zero.
 */
package com.fm.toxo.bean.body

data class VideoChatStateBody(
    var roomId: String? = "",
    var type: Int? = 0
)
