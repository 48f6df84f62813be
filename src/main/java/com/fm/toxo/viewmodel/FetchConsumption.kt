/*
 * Sends a consumption-check body to the API and returns the unprocessed response.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.body.CheckBeforeBody
import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun ApiService.checkConsumptionRequest(
    body: CheckBeforeBody
): BaseResponse<CheckBeforeBody> = checkBefore(body)
