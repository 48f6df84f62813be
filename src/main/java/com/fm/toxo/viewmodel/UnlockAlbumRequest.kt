/*
 * Asks the service to unlock an album by id and returns its response unchanged.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun ApiService.unlockAlbumRequest(albumId: String): BaseResponse<Boolean> {
    return unlockAlbum(albumId)
}
