/*
 * Pairs a room ID, empty by default, with a user info record that defaults to null.
 */
package com.fm.toxo.bean

data class VideoChatBuildBean(
    var roomId: String? = "",
    var userInfoBean: UserInfoBean? = null
)
