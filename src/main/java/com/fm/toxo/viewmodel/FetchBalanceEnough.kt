/*
 * Fetches the raw balance-sufficiency response for a room from the API.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun ApiService.checkBalanceEnoughRequest(roomId: String): BaseResponse<Boolean> =
    checkBalanceEnough(roomId)
