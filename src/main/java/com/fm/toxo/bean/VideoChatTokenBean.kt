/*
 * Holds a single nullable, mutable token string that is empty by default.
 */
package com.fm.toxo.bean

data class VideoChatTokenBean(
    var token: String? = ""
)
