/*
 * Carries a command as a string type and message plus an integer sec, defaulting to empty strings
 * and 0.
 */
package com.fm.toxo.bean

data class VideoChatCommandBean(
    var type: String? = "",
    var message: String? = "",
    var sec: Int? = 0
)
