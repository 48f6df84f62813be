/*
 * Holds one nullable targetUid that defaults to an empty string, so it can be constructed with no
 * arguments.
 */
package com.fm.toxo.bean.body

data class BlacklistBody(
    var targetUid: String? = ""
)
