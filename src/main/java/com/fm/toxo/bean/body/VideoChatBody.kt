/*
 * Holds room, end-user, hangout-type and isFromClient values, all nullable Strings defaulting to
 * empty.
 */
package com.fm.toxo.bean.body

data class VideoChatBody(
    var roomId: String? = "",
    var endUid: String? = "",
    var hangoutType: String? = "",
    var isFromClient: String? = ""
)
