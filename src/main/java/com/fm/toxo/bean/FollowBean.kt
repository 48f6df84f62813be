package com.fm.toxo.bean

/**
 * Whether the current user follows the user asked about.
 */
data class FollowBean(
    var isMyFollow: Boolean? = false
)
