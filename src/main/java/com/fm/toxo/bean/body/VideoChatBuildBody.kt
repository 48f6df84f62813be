/*
 * Holds uid and targetUid, which default to empty, plus ready4Call, which stays null unless set.
 */
package com.fm.toxo.bean.body

data class VideoChatBuildBody(
    var uid: String? = "",
    var targetUid: String? = "",
    var ready4Call: Int? = null
)
