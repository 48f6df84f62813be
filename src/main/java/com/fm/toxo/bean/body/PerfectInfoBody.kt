/*
 * Profile fields are nullable and default to empty strings, zero or null. The class is
 * Serializable, so the ImageBean items in album must be serializable too.
 */
package com.fm.toxo.bean.body

import com.fm.toxo.bean.ImageBean
import java.io.Serializable

data class PerfectInfoBody(
    var nickname: String? = "",
    var birthday: String? = "",
    var avatar: String? = "",
    var inviteCode: String? = "",
    var country: Int? = 0,
    var album: MutableList<ImageBean>? = null
):Serializable
