/*
 * Wraps a single nullable albumId that defaults to an empty string.
 */
package com.fm.toxo.bean.body

data class UnlockAlbumBody(
    var albumId: String? = ""
)
