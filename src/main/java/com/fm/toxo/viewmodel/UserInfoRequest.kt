package com.fm.toxo.viewmodel

import com.fm.toxo.http.ApiService

/**
 * Fetches the user for the uid.
 */
internal suspend fun ApiService.getUserInfoRequest(uid: String) = getUserInfo(uid)
