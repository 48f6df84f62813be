/*
 * Holds one required, non-null followUid with no default, so a value must always be given.
 */
package com.fm.toxo.bean.body

data class FollowBody(
    var followUid: String
)
