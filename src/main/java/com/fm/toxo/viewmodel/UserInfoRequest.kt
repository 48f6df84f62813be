package com.fm.toxo.viewmodel

import com.fm.toxo.http.ApiService

internal class UserInfoRequest(private val uid: String) {
    /**
     * Fetches the user for the uid fixed at construction.
     */
    suspend operator fun invoke(service: ApiService) = service.getUserInfo(uid)
}
